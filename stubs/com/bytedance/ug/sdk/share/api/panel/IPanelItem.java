// Stand-in for the share SDK's panel item (own code).
package com.bytedance.ug.sdk.share.api.panel;

/**
 * One entry of the share panel.
 */
public interface IPanelItem {
    int getTextId();

    String getTextStr();

    int getIconId();

    String getIconUrl();

    IPanelItemType getItemType();
}
