/*
 * Carries one share request from the game to ShareService.shareContent or shareContentSilent. It
 * is filled only through Builder, and the getters read it back. Every field starts null, including
 * the event callback, so a reader must allow for one that was never set.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;

/**
 * A game-center share request: its content, the activity and how to share it.
 */
public class TTShareData {
    private Activity activity;
    private String panelId;
    private String shareStrategy;
    private TTShareEventCallback eventCallBack;
    private TTShareContentModel shareContentModel;

    public Activity getActivity() {
        return activity;
    }

    public String getPanelId() {
        return panelId;
    }

    public String getShareStrategy() {
        return shareStrategy;
    }

    public TTShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    public TTShareContentModel getShareContentModel() {
        return shareContentModel;
    }

    /**
     * Sets the fields of one request; build() hands that request out, so use a builder once.
     */
    public static class Builder {
        /**
         * This is the one request each builder fills in; every setter writes to it.
         */
        private final TTShareData data = new TTShareData();

        public Builder setActivity(Activity activity) {
            data.activity = activity;
            return this;
        }

        public Builder setPanelId(String panelId) {
            data.panelId = panelId;
            return this;
        }

        public Builder setShareStrategy(String shareStrategy) {
            data.shareStrategy = shareStrategy;
            return this;
        }

        public Builder setEventCallBack(TTShareEventCallback eventCallBack) {
            data.eventCallBack = eventCallBack;
            return this;
        }

        public Builder setShareContentModel(TTShareContentModel shareContentModel) {
            data.shareContentModel = shareContentModel;
            return this;
        }

        /**
         * Returns that same object rather than a copy, so a setter called afterwards changes the
         * request already handed out.
         */
        public TTShareData build() {
            return data;
        }
    }
}
