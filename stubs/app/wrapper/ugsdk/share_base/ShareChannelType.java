// Stand-in for the share SDK's channel type (own code).
package app.wrapper.ugsdk.share_base;

/**
 * The channel a share goes to, each with its channel string.
 */
public enum ShareChannelType {
    SYSTEM("system"), WECHAT("wechat"), WECHATMOMENTS("wechatmoments"), DOUYIN_IM("douyin_im"), DOUYIN("douyin"),
    QQZONE("qqzone"), QQ("qq"), TOUTIAO("toutiao"), TIKTOK("tiktok"), INSTAGRAM("instagram"), WHATSAPP("whatsapp"),
    SNAPCHAT("snapchat"), FACEBOOK("facebook"), COPY_LINK("copy_link"), MESSENGER("messenger"), LINE("line"),
    TWITTER("twitter"), WEIBO("weibo"), KAKAO("kakao"), DINGDING("dingding"), VK("vk"), TCR("tcr");

    final String channel;

    ShareChannelType(String channel) {
        this.channel = channel;
    }

    /**
     * The type with this channel string; null for null or an unknown string.
     */
    public static ShareChannelType fromChannel(String channel) {
        for (ShareChannelType type : values()) {
            if (type.channel.equals(channel)) {
                return type;
            }
        }
        return null;
    }
}
