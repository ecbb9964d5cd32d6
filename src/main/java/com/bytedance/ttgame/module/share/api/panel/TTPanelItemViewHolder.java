package com.bytedance.ttgame.module.share.api.panel;

/**
 * The view of a panel item; this module's items draw nothing into it.
 */
public class TTPanelItemViewHolder {
}
