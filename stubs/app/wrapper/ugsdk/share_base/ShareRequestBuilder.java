// Stand-in for the share SDK's direct share request (own code).
package app.wrapper.ugsdk.share_base;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.callback.ExposedPanelActionCallback;

import org.json.JSONObject;

import java.util.List;

/**
 * A share straight to the content's channel, without a panel.
 */
public class ShareRequestBuilder {
    private Activity activity;
    private JSONObject requestData;
    private String panelId;
    private String resourceId;
    private ShareContent2 content;
    private boolean disableGetShareInfo;
    private List<ShareChannelType> filterChannels;
    private boolean forceUpdate;
    private ExposedPanelActionCallback panelActionCallback;

    public Activity getActivity() {
        return activity;
    }

    public ShareContent2 getContent() {
        return content;
    }

    public ExposedPanelActionCallback getPanelActionCallback() {
        return panelActionCallback;
    }

    public static class Builder {
        private final ShareRequestBuilder built = new ShareRequestBuilder();

        public Builder(Activity activity) {
            built.activity = activity;
        }

        public Builder setRequestData(JSONObject requestData) {
            built.requestData = requestData;
            return this;
        }

        public Builder setPanelId(String panelId) {
            built.panelId = panelId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            built.resourceId = resourceId;
            return this;
        }

        public Builder setContent(ShareContent2 content) {
            built.content = content;
            return this;
        }

        public Builder setDisableGetShareInfo(boolean disableGetShareInfo) {
            built.disableGetShareInfo = disableGetShareInfo;
            return this;
        }

        public Builder setFilterChannels(List<ShareChannelType> filterChannels) {
            built.filterChannels = filterChannels;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            built.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setPanelActionCallback(ExposedPanelActionCallback panelActionCallback) {
            built.panelActionCallback = panelActionCallback;
            return this;
        }

        public ShareRequestBuilder build() {
            return built;
        }
    }
}
