/*
 * Relays share events from ShareEventCallback to a game-side TTShareEventCallback. It converts
 * ShareContent2 to TTShareModel, and it converts enum kinds through TTShareEventCallbackAdapter
 * and ShareItemTypeMapper. Share results also go to the module logger. They are also sent as a
 * share_result log through IMainInternalService, tagged with the from string given at
 * construction. Token dialog events are accepted and dropped.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

import app.wrapper.ugsdk.share_base.ShareDownloadStatus;
import app.wrapper.ugsdk.share_base.SharePermissionType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareResultEvent;
import app.wrapper.ugsdk.share_base.TokenDialogEvent;
import app.wrapper.ugsdk.share_base.TokenDialogType;
import app.wrapper.ugsdk.share_base.TokenType;

import org.json.JSONObject;

import timber.log.Timber;

public class ShareEventAdapter implements ShareEventCallback {

    private TTShareEventCallback callback;
    /**
     * Written as-is into the from field of every share_result log. Nothing checks it for null.
     */
    private String from;

    public ShareEventAdapter(TTShareEventCallback callback, String from) {
        this.callback = callback;
        this.from = from;
    }

    @Override
    public void onPermissionEvent(SharePermissionType eventType, ShareContent2 shareContent, String permission) {
        // With no callback set, the event is dropped and no model conversion is done.
        if (callback != null) {
            TTShareModel model = ShareContentConverter.toShareModel(shareContent);
            callback.onPermissionGrantedEvent(
                    TTShareEventCallbackAdapter.toSdkPermission(eventType), model, permission);
        }
    }

    public void onTokenDialogEvent(TokenDialogType activityType, TokenDialogEvent eventType, TokenType platformType,
                                   ShareContent2 shareContent) {

    }

    @Override
    public void onDownloadEvent(ShareDownloadStatus type, String url, ShareContent2 shareContent) {
        if (callback != null) {
            TTShareModel model = ShareContentConverter.toShareModel(shareContent);
            callback.onDownloadEvent(TTShareEventCallbackAdapter.toSdkDownloadStatus(type), url,
                    model);
        }
    }

    @Override
    public void onShareResultEvent(ShareResultEvent event) {
        // The callback step needs both a callback and an event. The logging block below runs
        // whether or not a callback is set.
        if (callback != null && event != null) {
            // Uses the same channel mapping as the log's channel field below, so the callback
            // result and the log name the same channel.
            TTShareResult result = new TTShareResult(event.resultCode,
                    ShareItemTypeMapper.toShareItemType(event.channelType));
            result.detailErrorCode = event.detailErrorCode;
            result.errorMsg = event.message;
            result.extraBundle = event.extraBundle;

            callback.onShareResultEvent(result);
            ShareService.moduleLogger.i("onShareResultEvent", String.valueOf(result));
        }
        try {
            JSONObject result = new JSONObject();
            // status is 1 only when resultCode equals 10000. For example, resultCode 10034 logs
            // status 0 with error_code 10034.
            result.put("status", event.resultCode == 10000 ? 1 : 0);
            result.put("error_code", event.resultCode);
            // Maps channelType to a TTShareItemType again, then to its channel name through
            // TTShareItemType.getChannel.
            result.put("channel", TTShareItemType.getChannel(ShareItemTypeMapper.toShareItemType(event.channelType)));
            result.put("from", from);
            IMainInternalService internalService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            internalService.sendLog("share_result", result);
        } catch (Exception e) {
            // A logging failure only reaches Timber. The result already delivered to the callback
            // is not affected.
            Timber.e("onShareResultEvent", e.getLocalizedMessage());
        }
    }


}
