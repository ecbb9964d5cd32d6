package app.optional.share;

import com.bytedance.ug.sdk.share.api.depend.IShareNoopConfig;

/**
 * The share SDK's noop config.
 */
public class ShareNoopConfig implements IShareNoopConfig {
}
