/*
 * Holds the extras of a video share: hashtags, a mini app and an anchor. It has only getters, so
 * it is filled from JSON the way its parent TTShareContentModel is, and a missing key stays null.
 */
package com.bytedance.ttgame.module.share.api.entity;

import java.util.ArrayList;

/**
 * Extras of a video share to Douyin.
 */
public class TTShareDouYinExtendModel {
    private ArrayList<String> hashTag;
    private TTDYMicroAppInfo dyMicroAppInfo;
    private TTDYAnchorAppInfo dyAnchorAppInfo;

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public TTDYMicroAppInfo getDyMicroAppInfo() {
        return dyMicroAppInfo;
    }

    public TTDYAnchorAppInfo getDyAnchorAppInfo() {
        return dyAnchorAppInfo;
    }
}
