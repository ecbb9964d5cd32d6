package com.bytedance.ttgame.module.share.api.panel;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;

/**
 * Share channels, each with the channel name the share SDK and the logs use.
 */
public enum TTShareItemType implements TTPanelItemType {
    SYSTEM("system"), WX("wechat"), WX_TIMELINE("wechatmoments"), DOUYIN_IM("douyin_im"), DOUYIN("douyin"),
    QZONE("qqzone"), QQ("qq"), TOUTIAO("toutiao"), TIKTOK("tiktok"), INSTAGRAM("instagram"), WHATSAPP("whatsapp"),
    SNAPCHAT("snapchat"), FACEBOOK("facebook"), COPY_LINK("copy_link"), MESSENGER("messenger"), LINE("line"),
    TWITTER("twitter"), WEIBO("weibo"), KAKAO("kakao"), DINGDING("dingding"), VK("vk"), IMAGE_SHARE("tcr");

    private final String channel;

    TTShareItemType(String channel) {
        this.channel = channel;
    }

    /**
     * The channel name of type, or null for null.
     */
    public static String getChannel(TTShareItemType type) {
        return type == null ? null : type.channel;
    }
}
