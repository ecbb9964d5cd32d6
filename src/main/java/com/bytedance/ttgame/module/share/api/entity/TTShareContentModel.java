/*
 * Has only getters, so its fields are filled by Gson from the game's JSON, as the example host
 * does. A key missing from the JSON leaves its field null, which the code that reads the model has
 * to allow for.
 */
package com.bytedance.ttgame.module.share.api.entity;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

/**
 * Content of a game-center share, as the game sends it in JSON.
 */
public class TTShareContentModel {
    /**
     * Unlike TTShareModel, this has no ALL default and is null when the JSON leaves it out.
     */
    private TTShareContentType shareContentType;
    private String title;
    private String desc;
    private String webPageUrl;
    private String imageUrl;
    private String videoUrl;
    private TTShareItemType shareType;
    /**
     * Present only when the JSON has an object under this key.
     */
    private TTShareDouYinExtendModel shareDouYinExtendModel;

    public TTShareContentType getShareContentType() {
        return shareContentType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public TTShareItemType getShareType() {
        return shareType;
    }

    public TTShareDouYinExtendModel getShareDouYinExtendModel() {
        return shareDouYinExtendModel;
    }
}
