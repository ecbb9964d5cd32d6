/*
 * Shares to the Messenger app through the Facebook Share SDK, preferring a generic template with a
 * URL button and otherwise using the inherited intent paths. The constructor stores a new
 * CallbackManager in MessengerCallbackHolder, and MessageDialog registers shareCallback on it;
 * MessengerShareHandler later feeds activity results into that manager. handleResult sends one
 * ShareResultEvent to the ShareCallbackHolder callback and then clears both holders.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;

import app.wrapper.ugsdk.share_base.IntentShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareActivityHolder;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareCallbackHolder;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareResultEvent;

/**
 * Messenger Platform 官方分享能力
 */
public class MessengerShareAction extends IntentShareChannelBase {

    /**
     * Must run before any share, because MessengerShareHandler forwards results only to whatever
     * manager the holder currently has.
     */
    public MessengerShareAction(Context context) {
        super(context);
        callbackManager = CallbackManager.Factory.create();
        MessengerCallbackHolder.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    protected String getPackageName() {
        return MessengerChannelDepend.PACKAGE_NAME;
    }

    /**
     * Turns a share outcome into a ShareResultEvent for MESSENGER. A present result gives 10000;
     * no result and no error, as from onCancel, gives 10001; an error gives 10002. With no
     * ShareEventCallback registered it returns at once, and neither holder is cleared.
     */
    private void handleResult(Sharer.Result result, FacebookException error) {
        ShareEventCallback shareEventCallback = ShareCallbackHolder.getInstance().getShareEventCallback();
        if (shareEventCallback == null) {
            return;
        }
        boolean shareSuccess = result != null;
        int resultCode = shareSuccess ? 10000 : 10001;
        if (!shareSuccess && error != null) {
            resultCode = 10002;
        }

        ShareResultEvent resultEvent = new ShareResultEvent(resultCode, ShareChannelType.MESSENGER);
        String message = null;

        if (result != null) {
            message = result.getPostId();
        }

        // message joins post id and error text; with no post id it is just the error string, and
        // with neither it stays null.
        if (error != null) {
            if (message != null) {
                message += error.toString();
            } else {
                message = error.toString();
            }
        }

        resultEvent.message = message;
        shareEventCallback.onShareResultEvent(resultEvent);
        // Once both holders are cleared, a second result for the same share finds no manager and
        // no callback, so it is dropped.
        ShareCallbackHolder.getInstance().clearShareEventCallback();
        MessengerCallbackHolder.getInstance().clearCallbackManager();
    }

    private CallbackManager callbackManager;

    /**
     * Every outcome goes to handleResult: success passes the result, cancel passes nothing, and
     * error passes only the exception.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result shareResult) {
            handleResult(shareResult, null);
        }

        @Override
        public void onCancel() {
            handleResult(null, null);
        }

        @Override
        public void onError(FacebookException error) {
            handleResult(null, error);
        }
    };


    /**
     * True from the template path only means the dialog was shown; the real outcome arrives later
     * through shareCallback. On false, the errorCode left by tryShare is passed to
     * sendShareResult.
     */
    @Override
    public boolean doShare(ShareContent2 shareModel) {
        boolean result = tryShare(shareModel);
        if (!result) {
            sendShareResult(errorCode, shareModel);
        }
        return result;
    }

    /**
     * Checks run in order: availability (10011), context (10012), model (10013), so the first
     * failing check sets errorCode. The content type must be non-null, because a switch on a null
     * enum throws NullPointerException.
     */
    @Override
    protected boolean tryShare(ShareContent2 shareModel) {
        if (!isAvailable()) {
            errorCode = 10011;
            return false;
        }

        if (context == null) {
            errorCode = 10012;
            return false;
        }

        if (shareModel == null) {
            errorCode = 10013;
            return false;
        }
        ShareContentType contentType = shareModel.getShareContentType();
        boolean result = false;
        switch (contentType) {
            case LINK:
                // The inherited shareLink runs only when the template path returns false, for
                // example with no title, no top activity, or canShow refusing.
                result = shareGenericTemplate(shareModel) || shareLink(context, shareModel);
                break;
            case TEXT:
                result = shareText(context, shareModel);
                break;
            case IMAGE:
                result = shareImage(context, shareModel);
                break;
            case TEXT_IMAGE:
                result = shareTextImage(context, shareModel);
                break;
            case VIDEO:
                result = shareVideo(context, shareModel);
                break;
            case FILE:
                errorCode = 10070;
                result = false;
                break;
            default:
                // Any other type tries each path in turn; if all of them fail, rejectShare
                // replaces the last attempt's code with 10014.
                result = shareGenericTemplate(shareModel)
                        || shareLink(context, shareModel)
                        || shareText(context, shareModel)
                        || shareTextImage(context, shareModel)
                        || shareImage(context, shareModel)
                        || shareVideo(context, shareModel)
                        || rejectShare();
                break;
        }
        return result;
    }

    private boolean rejectShare() {
        errorCode = 10014;
        return false;
    }

    /**
     * Builds a one-element generic template whose element title and button title are both the
     * share title, with the button opening targetUrl. Text becomes the subtitle and imageUrl the
     * image, each only when non-empty. The URL is checked before the title, so content missing
     * both fails with 10022.
     */
    private boolean shareGenericTemplate(ShareContent2 shareModel) {
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        if (TextUtils.isEmpty(shareModel.getTitle())) {
            errorCode = 10021;
            return false;
        }

        Activity activity = ShareActivityHolder.getInstance().getTopActivity();
        // Returns false without changing errorCode, so a LINK share falls through to shareLink.
        if (activity == null) {
            return false;
        }

        ShareMessengerURLActionButton actionButton = new ShareMessengerURLActionButton.Builder()
                .setTitle(shareModel.getTitle())
                .setUrl(Uri.parse(shareModel.getTargetUrl()))
                .build();

        ShareMessengerGenericTemplateElement.Builder elementBuilder = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(shareModel.getTitle())
                .setButton(actionButton);

        if (!TextUtils.isEmpty(shareModel.getText())) {
            elementBuilder.setSubtitle(shareModel.getText());
        }

        if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            elementBuilder.setImageUrl(Uri.parse(shareModel.getImageUrl()));
        }

        ShareMessengerGenericTemplateElement shareMessengerGenericTemplateElement = elementBuilder.build();

        ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent.Builder()
                .setGenericTemplateElement(shareMessengerGenericTemplateElement).setPageId(ShareActivityHolder.getInstance().getPageId())
                .build();

        MessageDialog dialog = new MessageDialog(activity);
        // Registering on the holder's manager is what lets MessengerShareHandler reach
        // shareCallback.
        dialog.registerCallback(callbackManager, shareCallback);
        if(dialog.canShow(content)) {
            // 弹出 messenger 分享控件
            dialog.show(content);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isAvailable() {
        return ShareAppUtil.isAppInstalled(MessengerChannelDepend.PACKAGE_NAME);
    }
}
