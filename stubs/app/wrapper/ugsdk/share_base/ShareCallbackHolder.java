// Stand-in for the share SDK's callback holder (own code).
package app.wrapper.ugsdk.share_base;

import com.bytedance.ug.sdk.share.api.callback.ExposedPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

/**
 * Keeps the event callback of the current share, and the action callback of the current direct
 * share (null for a panel share).
 */
public class ShareCallbackHolder {
    private static final ShareCallbackHolder INSTANCE = new ShareCallbackHolder();
    private ShareEventCallback shareEventCallback;
    private ExposedPanelActionCallback panelActionCallback;

    public static ShareCallbackHolder getInstance() {
        return INSTANCE;
    }

    public ShareEventCallback getShareEventCallback() {
        return shareEventCallback;
    }

    public void setShareEventCallback(ShareEventCallback callback) {
        shareEventCallback = callback;
    }

    public void clearShareEventCallback() {
        shareEventCallback = null;
    }

    public ExposedPanelActionCallback getPanelActionCallback() {
        return panelActionCallback;
    }

    public void setPanelActionCallback(ExposedPanelActionCallback callback) {
        panelActionCallback = callback;
    }
}
