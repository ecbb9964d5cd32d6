/*
 * Exposes a TTShareKeyConfig to the share SDK as IShareKeyConfig, reading each key from the
 * wrapped config on every call, so a null key in the config comes through as null.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.TTShareKeyConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareKeyConfig;

/**
 * 游戏中心 -> 分享 渠道密钥配置适配器
 */
public class ShareKeyConfigAdapter implements IShareKeyConfig {
    /**
     * Every getter reads this without a check, so it must be non-null.
     */
    private final TTShareKeyConfig keyConfig;

    public ShareKeyConfigAdapter(TTShareKeyConfig keyConfig) {
        this.keyConfig = keyConfig;
    }

    @Override
    public String getTwitterConsumerKey() {
        return keyConfig.getTwitterConsumerKey();
    }

    @Override
    public String getTwitterConsumerSecret() {
        return keyConfig.getTwitterConsumerSecret();
    }

    @Override
    public String getMessengerPageId() {
        return keyConfig.getMessengerPageId();
    }
}
