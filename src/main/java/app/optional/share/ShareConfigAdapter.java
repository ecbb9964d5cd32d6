package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareConfig;
import com.bytedance.ttgame.module.share.api.depend.TTShareAppConfig;
import com.bytedance.ttgame.module.share.api.depend.TTShareKeyConfig;

/**
 * Hands the "share" section to the share SDK setup as its app and key configs.
 */
public class ShareConfigAdapter implements ITTShareConfig {
    private final ShareConfig config;

    public ShareConfigAdapter(ShareConfig config) {
        this.config = config;
    }

    @Override
    public TTShareAppConfig getAppConfig() {
        return new TTShareAppConfig(config.appId);
    }

    @Override
    public TTShareKeyConfig getKeyConfig() {
        return new TTShareKeyConfig(config.twitterConsumerKey, config.twitterConsumerSecret, config.messengerPageId);
    }
}
