package app.optional.share;

/**
 * The "share" section of the SDK config, read by Gson.
 */
public class ShareConfig {
    public String appId;
    public boolean enable;
    /**
     * Used when a panel or model gives no panel id.
     */
    public String panelId;
    public String twitterConsumerKey;
    public String twitterConsumerSecret;
    public String messengerPageId;

    /**
     * Leaves the channel keys out of logs.
     */
    @Override
    public String toString() {
        return "ShareConfig{appId=" + appId + ", enable=" + enable + ", panelId=" + panelId + "}";
    }
}
