// Stand-in for the share SDK's share panel (own code).
package com.bytedance.ug.sdk.share.impl.ui.panel;

/**
 * The panel whose rows PanelItemsCallback.resetPanelItem may change.
 */
public interface ISharePanel {
}
