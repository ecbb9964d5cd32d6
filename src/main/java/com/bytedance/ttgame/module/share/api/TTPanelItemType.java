package com.bytedance.ttgame.module.share.api;

/**
 * Type of a share panel item.
 */
public interface TTPanelItemType {
}
