package com.bytedance.ttgame.module.share.api.entity;

/**
 * A Douyin anchor attached to a video share; this module reads none of its fields.
 */
public class TTDYAnchorAppInfo {
}
