// Stand-in for the share SDK's panel action callback (own code).
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * Hears the panel being shown, clicked and dismissed; interceptPanelClick returning true stops
 * the share until the listener continues it.
 */
public interface OnPanelActionCallback {
    void onPanelClick(IPanelItem item);

    void onPanelShow();

    void onPanelDismiss(boolean isClickItem);

    boolean interceptPanelClick(IPanelItem item, ShareContent2 content, IExecuteListener listener);
}
