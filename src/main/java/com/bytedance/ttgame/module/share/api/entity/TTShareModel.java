/*
 * Describes one share for the share SDK: its content, target channel, strategy and event callback.
 * Builder sets the content fields once. The model's own setters let later steps change the
 * strategy, callback, panel id and info flag after build. Content type starts as ALL, while every
 * other reference field starts null and every boolean false.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What to share, where and how. Built with {@link Builder}.
 */
public class TTShareModel {
    private Bitmap image;
    private String hiddenImageUrl;
    private String thumbnailUrl;
    private String qrcodeImageUrl;
    private String linkUrl;
    private String title;
    private String text;
    private String videoUrl;
    /**
     * ALL is the default, so a model built without any content-type call lets the channel choose
     * what to share.
     */
    private TTShareContentType shareContentType = TTShareContentType.ALL;
    private TTShareItemType shareType;
    /**
     * "sdk", "sys", "token", "sys_opt", "image" or "video".
     */
    private String shareStrategy;
    /**
     * Can be replaced after build, so the model carries the callback to whatever step sets it
     * last.
     */
    private TTShareEventCallback eventCallBack;
    /**
     * Left null unless set, in which case the config's panelId applies.
     */
    private String panelId;
    private String resourceId;
    private JSONObject requestData;
    /**
     * Defaults to false; its setter on the model is named setIsDisableGetShareInfo.
     */
    private boolean disableGetShareInfo;
    private boolean forceUpdate;
    private String extraParams;
    private ArrayList<String> hashTag;
    private TTDYMicroAppInfo dyMicroAppInfo;
    private TTDYAnchorAppInfo dyAnchorAppInfo;

    public Bitmap getImage() {
        return image;
    }

    public String getHiddenImageUrl() {
        return hiddenImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public TTShareContentType getShareContentType() {
        return shareContentType;
    }

    public TTShareItemType getShareType() {
        return shareType;
    }

    public String getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(String shareStrategy) {
        this.shareStrategy = shareStrategy;
    }

    public TTShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    public void setEventCallBack(TTShareEventCallback eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public JSONObject getRequestData() {
        return requestData;
    }

    public boolean isDisableGetShareInfo() {
        return disableGetShareInfo;
    }

    public void setIsDisableGetShareInfo(boolean disableGetShareInfo) {
        this.disableGetShareInfo = disableGetShareInfo;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public TTDYMicroAppInfo getDyMicroAppInfo() {
        return dyMicroAppInfo;
    }

    public TTDYAnchorAppInfo getDyAnchorAppInfo() {
        return dyAnchorAppInfo;
    }

    @Override
    public String toString() {
        // Shows only the routing fields and the main URLs, leaving out the image, text, extras and
        // callback.
        return "TTShareModel{shareType=" + shareType + ", contentType=" + shareContentType + ", strategy=" + shareStrategy
                + ", title=" + title + ", linkUrl=" + linkUrl + ", thumbnailUrl=" + thumbnailUrl + ", videoUrl=" + videoUrl + "}";
    }

    /**
     * Sets the fields of one model; build() hands that model out, so use a builder once.
     */
    public static class Builder {
        /**
         * This is the one model each builder fills in; build returns this object and not a copy.
         */
        private final TTShareModel model = new TTShareModel();

        public Builder setImage(Bitmap image) {
            model.image = image;
            return this;
        }

        public Builder setHiddenImageUrl(String hiddenImageUrl) {
            model.hiddenImageUrl = hiddenImageUrl;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            model.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setQrcodeImageUrl(String qrcodeImageUrl) {
            model.qrcodeImageUrl = qrcodeImageUrl;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            model.linkUrl = linkUrl;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setText(String text) {
            model.text = text;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            model.videoUrl = videoUrl;
            return this;
        }

        public Builder setShareContentType(TTShareContentType shareContentType) {
            model.shareContentType = shareContentType;
            return this;
        }

        /**
         * True sets the type to H5. False leaves whatever type was set before, so it never resets
         * to ALL.
         */
        public Builder setIsOnlyShareH5(boolean only) {
            return only ? setShareContentType(TTShareContentType.H5) : this;
        }

        /**
         * With several of these calls, the last true one decides: setIsOnlyShareText(true) then
         * setIsOnlyShareImage(true) gives IMAGE.
         */
        public Builder setIsOnlyShareText(boolean only) {
            return only ? setShareContentType(TTShareContentType.TEXT) : this;
        }

        /**
         * True sets IMAGE; false changes nothing.
         */
        public Builder setIsOnlyShareImage(boolean only) {
            return only ? setShareContentType(TTShareContentType.IMAGE) : this;
        }

        /**
         * True sets VIDEO; false changes nothing.
         */
        public Builder setIsOnlyShareVideo(boolean only) {
            return only ? setShareContentType(TTShareContentType.VIDEO) : this;
        }

        public Builder setShareType(TTShareItemType shareType) {
            model.shareType = shareType;
            return this;
        }

        /**
         * Sets the same field as the model's own setShareStrategy; whichever call comes last wins.
         */
        public Builder setShareStrategy(String shareStrategy) {
            model.shareStrategy = shareStrategy;
            return this;
        }

        public Builder setEventCallBack(TTShareEventCallback eventCallBack) {
            model.eventCallBack = eventCallBack;
            return this;
        }

        public Builder setExtraParams(String extraParams) {
            model.extraParams = extraParams;
            return this;
        }

        /**
         * Stores the list itself, so later changes to the caller's list show up in the model.
         */
        public Builder setHashTag(ArrayList<String> hashTag) {
            model.hashTag = hashTag;
            return this;
        }

        public Builder setTTDYMicroAppInfo(TTDYMicroAppInfo dyMicroAppInfo) {
            model.dyMicroAppInfo = dyMicroAppInfo;
            return this;
        }

        public Builder setTTDYAnchorAppInfo(TTDYAnchorAppInfo dyAnchorAppInfo) {
            model.dyAnchorAppInfo = dyAnchorAppInfo;
            return this;
        }

        /**
         * Every call returns the same instance, so a second build on this builder does not give a
         * new model.
         */
        public TTShareModel build() {
            return model;
        }
    }
}
