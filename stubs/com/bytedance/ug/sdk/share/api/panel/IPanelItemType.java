// Stand-in for the share SDK's panel item type (own code).
package com.bytedance.ug.sdk.share.api.panel;

/**
 * Marker for what a panel item stands for; channels use ShareChannelKind.
 */
public interface IPanelItemType {
}
