package com.bytedance.ttgame.module.share.api.entity;

/**
 * Kind of content; ALL lets the channel pick what it can share.
 */
public enum TTShareContentType {
    ALL, TEXT, IMAGE, TEXT_IMAGE, H5, VIDEO, FILE, MINI_APP
}
