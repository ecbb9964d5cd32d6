// Stand-in for the share SDK's configuration (own code).
package app.wrapper.ugsdk.share_base;

import com.bytedance.ug.sdk.share.api.depend.IShareAppConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareDownloadConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareKeyConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareNoopConfig;
import com.bytedance.ug.sdk.share.api.depend.ISharePermissionConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareTokenConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareUserConfig;

/**
 * The configs the host hands to the share SDK at initialization.
 */
public class ShareSdkConfig {
    private IShareAppConfig appInfo;
    private IShareDownloadConfig downloadConfig;
    private IShareKeyConfig keyConfig;
    private IShareUserConfig userConfig;
    private IShareTokenConfig tokenConfig;
    private IShareNoopConfig noopConfig;
    private ISharePermissionConfig permissionConfig;

    public IShareDownloadConfig getDownloadConfig() {
        return downloadConfig;
    }

    public IShareKeyConfig getKeyConfig() {
        return keyConfig;
    }

    public ISharePermissionConfig getPermissionConfig() {
        return permissionConfig;
    }

    public static class Builder {
        private final ShareSdkConfig built = new ShareSdkConfig();

        public Builder setAppInfo(IShareAppConfig appInfo) {
            built.appInfo = appInfo;
            return this;
        }

        public Builder setDownloadConfig(IShareDownloadConfig downloadConfig) {
            built.downloadConfig = downloadConfig;
            return this;
        }

        public Builder setKeyConfig(IShareKeyConfig keyConfig) {
            built.keyConfig = keyConfig;
            return this;
        }

        public Builder setUserConfig(IShareUserConfig userConfig) {
            built.userConfig = userConfig;
            return this;
        }

        public Builder setTokenConfig(IShareTokenConfig tokenConfig) {
            built.tokenConfig = tokenConfig;
            return this;
        }

        public Builder setNoopConfig(IShareNoopConfig noopConfig) {
            built.noopConfig = noopConfig;
            return this;
        }

        public Builder setPermissionConfig(ISharePermissionConfig permissionConfig) {
            built.permissionConfig = permissionConfig;
            return this;
        }

        public ShareSdkConfig build() {
            return built;
        }
    }
}
