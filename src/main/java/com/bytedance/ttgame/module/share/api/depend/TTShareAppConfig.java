package com.bytedance.ttgame.module.share.api.depend;

/**
 * The app's identity for the share SDK.
 */
public class TTShareAppConfig {
    private final String appId;

    public TTShareAppConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
