// Stand-in for the share SDK's share result event (own code).
package app.wrapper.ugsdk.share_base;

import android.os.Bundle;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

/**
 * The result of one share: 10000 success, 10001 cancel, other codes failures.
 */
public class ShareResultEvent {
    public int resultCode;
    public ShareChannelType channelType;
    public String message;
    public String transaction;
    public int detailErrorCode;
    public Bundle extraBundle;

    public ShareResultEvent(int resultCode, ShareChannelType channelType) {
        this.resultCode = resultCode;
        this.channelType = channelType;
    }

    /**
     * Sends code (a failure, or any result) for the content's channel to the content's event
     * callback, when it has one.
     */
    public static void sendFailEvent(int code, ShareContent2 content) {
        ShareEventCallback callback = content.getEventCallBack();
        if (callback != null) {
            callback.onShareResultEvent(new ShareResultEvent(code, content.getShareChannelType()));
        }
    }
}
