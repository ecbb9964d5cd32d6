/*
 * Holds a mutable bean for a mini app attached to a video share, reached through
 * TTShareDouYinExtendModel and TTShareModel. Every field starts null and changes only through its
 * setter.
 */
package com.bytedance.ttgame.module.share.api.entity;

/**
 * A Douyin mini app attached to a video share.
 */
public class TTDYMicroAppInfo {
    private String appId;
    private String appTitle;
    private String description;
    private String appUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
