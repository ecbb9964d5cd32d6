/*
 * Gives the share SDK an IShareTokenConfig, built from the network config adapter passed in.
 */
package app.optional.share;

import com.bytedance.ug.sdk.share.api.depend.IShareTokenConfig;

/**
 * The share SDK's token config.
 */
public class ShareTokenConfigAdapter implements IShareTokenConfig {
    public ShareTokenConfigAdapter(ShareNetConfigAdapter netConfig) {
    }
}
