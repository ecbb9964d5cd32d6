package com.bytedance.ttgame.module.share.api.panel;

/**
 * Events of the share panel.
 */
public interface OnTTPanelActionCallback {

    void onPanelClick(ITTPanelItem item);

    void onPanelShow();

    void onPanelDismiss(boolean isClickItem);
}
