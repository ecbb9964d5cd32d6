// Stand-in for the share SDK's panel channel kind (own code).
package app.wrapper.ugsdk.share_base;

import com.bytedance.ug.sdk.share.api.panel.IPanelItemType;

/**
 * The channel a panel item stands for, each with its channel type.
 */
public enum ShareChannelKind implements IPanelItemType {
    SYSTEM(ShareChannelType.SYSTEM), WX(ShareChannelType.WECHAT), WX_TIMELINE(ShareChannelType.WECHATMOMENTS),
    DOUYIN_IM(ShareChannelType.DOUYIN_IM), DOUYIN(ShareChannelType.DOUYIN), QZONE(ShareChannelType.QQZONE),
    QQ(ShareChannelType.QQ), TOUTIAO(ShareChannelType.TOUTIAO), TIKTOK(ShareChannelType.TIKTOK),
    INSTAGRAM(ShareChannelType.INSTAGRAM), WHATSAPP(ShareChannelType.WHATSAPP), SNAPCHAT(ShareChannelType.SNAPCHAT),
    FACEBOOK(ShareChannelType.FACEBOOK), COPY_LINK(ShareChannelType.COPY_LINK), MESSENGER(ShareChannelType.MESSENGER),
    LINE(ShareChannelType.LINE), TWITTER(ShareChannelType.TWITTER), WEIBO(ShareChannelType.WEIBO),
    KAKAO(ShareChannelType.KAKAO), DINGDING(ShareChannelType.DINGDING), VK(ShareChannelType.VK),
    IMAGE_SHARE(ShareChannelType.TCR);

    private final ShareChannelType type;

    ShareChannelKind(ShareChannelType type) {
        this.type = type;
    }

    /**
     * The channel string of a kind; null for null.
     */
    public static String toChannelName(ShareChannelKind kind) {
        return kind == null ? null : kind.type.channel;
    }
}
