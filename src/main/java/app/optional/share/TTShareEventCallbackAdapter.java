/*
 * Relays game-center share events to a share SDK ShareEventCallback, converting each payload into
 * wrapper types. Share results become a ShareResultEvent. Permission and download events rebuild a
 * ShareContent2 through ShareContentConverter.constructShareContent with an empty action usage.
 * Static helpers map permission and download status enums in both directions, and with a null
 * callback every event is dropped.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareDownloadStatus;
import app.wrapper.ugsdk.share_base.SharePermissionType;
import app.wrapper.ugsdk.share_base.ShareResultEvent;

/**
 * Adapts TT game center callbacks to the share SDK event callback.
 * <p>
 * 游戏中心 -> 分享 事件回调适配器
 */
public class TTShareEventCallbackAdapter implements TTShareEventCallback {

    private ShareEventCallback callback;

    public TTShareEventCallbackAdapter(ShareEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShareResultEvent(TTShareResult result) {
        if (callback != null) {
            // The channel is looked up from result.shareType. Message, transaction, detail error
            // code and extra bundle are then copied onto the event before it is sent.
            ShareResultEvent event = new ShareResultEvent(result.errorCode, ShareChannelType.fromChannel(TTShareItemType.getChannel(result.shareType)));
            event.message = result.errorMsg;
            event.transaction = result.transaction;
            event.detailErrorCode = result.detailErrorCode;
            event.extraBundle = result.extraBundle;
            callback.onShareResultEvent(event);
        }
    }

    @Override
    public void onPermissionGrantedEvent(TTSharePermissionType ttSharePermissionType, TTShareModel shareContent, String permission) {
        if (callback != null) {
            // constructShareContent returns null for a null model; otherwise it writes the default
            // panel id into the model in place.
            ShareContent2 shareContent2 = ShareContentConverter.constructShareContent(shareContent, "");
            callback.onPermissionEvent(toWrapperPermission(ttSharePermissionType), shareContent2, permission);
        }
    }

    @Override
    public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel shareContent) {
        if (callback != null) {
            // Same conversion as for permission events; the download URL is passed through
            // unchanged.
            ShareContent2 shareContent2 = ShareContentConverter.constructShareContent(shareContent, "");
            callback.onDownloadEvent(toWrapperDownloadStatus(status), url, shareContent2);
        }
    }

    /**
     * GRANTED, SHOW and DENIED map by name, and any other value returns null through the default
     * case. A null type throws NullPointerException at the switch.
     */
    public static SharePermissionType toWrapperPermission(TTSharePermissionType type) {
        switch (type) {
            case GRANTED: {
                return SharePermissionType.GRANTED;
            }
            case SHOW: {
                return SharePermissionType.SHOW;
            }
            case DENIED: {
                return SharePermissionType.DENIED;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * This is the inverse of toWrapperPermission, with the same null result for unlisted values.
     */
    public static TTSharePermissionType toSdkPermission(SharePermissionType permission) {
        switch (permission) {
            case GRANTED: {
                return TTSharePermissionType.GRANTED;
            }
            case SHOW: {
                return TTSharePermissionType.SHOW;
            }
            case DENIED: {
                return TTSharePermissionType.DENIED;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * There is no default case: a status outside SUCCESS, FAILED, START and CANCELED falls through
     * to the final null.
     */
    public static TTShareDownloadStatus toSdkDownloadStatus(ShareDownloadStatus status) {
        switch (status) {
            case SUCCESS: {
                return TTShareDownloadStatus.SUCCESS;
            }
            case FAILED: {
                return TTShareDownloadStatus.FAILED;
            }
            case START: {
                return TTShareDownloadStatus.START;
            }
            case CANCELED: {
                return TTShareDownloadStatus.CANCELED;
            }
        }
        return null;
    }

    /**
     * This mirrors toSdkDownloadStatus and is used by onDownloadEvent, so an unmapped status
     * reaches the callback as null.
     */
    public static ShareDownloadStatus toWrapperDownloadStatus(TTShareDownloadStatus status) {
        switch (status) {
            case SUCCESS: {
                return ShareDownloadStatus.SUCCESS;
            }
            case FAILED: {
                return ShareDownloadStatus.FAILED;
            }
            case START: {
                return ShareDownloadStatus.START;
            }
            case CANCELED: {
                return ShareDownloadStatus.CANCELED;
            }
        }
        return null;
    }
}
