package app.optional.share;

import com.bytedance.ug.sdk.share.api.depend.IShareUserConfig;

/**
 * The share SDK's user config.
 */
public class ShareUserConfigAdapter implements IShareUserConfig {
    public ShareUserConfigAdapter(ShareLogConfigAdapter logConfig) {
    }
}
