// Stand-in for the share SDK's panel channel kind (own code).
package app.wrapper.ugsdk.share_base;

import com.bytedance.ug.sdk.share.api.panel.IPanelItemType;

/**
 * The channel a panel item stands for, each with its channel string.
 */
public enum ShareChannelKind implements IPanelItemType {
    SYSTEM("system"), WX("wechat"), WX_TIMELINE("wechatmoments"), DOUYIN_IM("douyin_im"), DOUYIN("douyin"),
    QZONE("qqzone"), QQ("qq"), TOUTIAO("toutiao"), TIKTOK("tiktok"), INSTAGRAM("instagram"), WHATSAPP("whatsapp"),
    SNAPCHAT("snapchat"), FACEBOOK("facebook"), COPY_LINK("copy_link"), MESSENGER("messenger"), LINE("line"),
    TWITTER("twitter"), WEIBO("weibo"), KAKAO("kakao"), DINGDING("dingding"), VK("vk"), IMAGE_SHARE("tcr");

    private final String channel;

    ShareChannelKind(String channel) {
        this.channel = channel;
    }

    /**
     * The channel string of a kind; null for null.
     */
    public static String toChannelName(ShareChannelKind kind) {
        return kind == null ? null : kind.channel;
    }
}
