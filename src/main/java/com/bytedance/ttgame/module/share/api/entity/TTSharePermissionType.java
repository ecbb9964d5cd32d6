package com.bytedance.ttgame.module.share.api.entity;

/**
 * Steps of a permission request: asked (SHOW), then GRANTED or DENIED.
 */
public enum TTSharePermissionType {
    SHOW, GRANTED, DENIED
}
