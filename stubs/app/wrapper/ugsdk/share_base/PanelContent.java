// Stand-in for the share SDK's panel request (own code).
package app.wrapper.ugsdk.share_base;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.PanelItemsCallback;

import org.json.JSONObject;

/**
 * A panel to show on an activity: the content to share, the cancel text and the panel's callbacks.
 */
public class PanelContent {
    private Activity activity;
    private String cancelText;
    private boolean disableGetShareInfo;
    private OnPanelActionCallback panelActionCallback;
    private ShareContent2 shareContent;
    private String panelId;
    private String resourceId;
    private JSONObject data;
    private PanelItemsCallback panelItemsCallback;

    public Activity getActivity() {
        return activity;
    }

    public String getCancelText() {
        return cancelText;
    }

    public boolean isDisableGetShareInfo() {
        return disableGetShareInfo;
    }

    public OnPanelActionCallback getPanelActionCallback() {
        return panelActionCallback;
    }

    public ShareContent2 getShareContent() {
        return shareContent;
    }

    public PanelItemsCallback getPanelItemsCallback() {
        return panelItemsCallback;
    }

    public static class Builder {
        private final PanelContent built = new PanelContent();

        public Builder(Activity activity) {
            built.activity = activity;
        }

        public Builder setCancelText(String cancelText) {
            built.cancelText = cancelText;
            return this;
        }

        public Builder setDisableGetShareInfo(boolean disableGetShareInfo) {
            built.disableGetShareInfo = disableGetShareInfo;
            return this;
        }

        public Builder setPanelActionCallback(OnPanelActionCallback panelActionCallback) {
            built.panelActionCallback = panelActionCallback;
            return this;
        }

        public Builder setShareContent(ShareContent2 shareContent) {
            built.shareContent = shareContent;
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

        public Builder setData(JSONObject data) {
            built.data = data;
            return this;
        }

        public Builder setPanelItemsCallback(PanelItemsCallback panelItemsCallback) {
            built.panelItemsCallback = panelItemsCallback;
            return this;
        }

        public PanelContent build() {
            return built;
        }
    }
}
