/*
 * Runs one Facebook share for a ShareContent2. doShare dispatches by content type to a link, photo
 * or video path; each path validates the content, builds a Facebook share model and opens a
 * ShareDialog on the top activity. Rejections found before the dialog store a code in errorCode,
 * and doShare reports that code as a fail event; the asynchronous image and video tasks report
 * their own codes. The constructor publishes a CallbackManager through FacebookCallbackHolder so
 * FacebookShareHandler can route activity results back. handleShareResult turns the dialog outcome
 * into a ShareResultEvent and clears both holders.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareBitmapCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;
import com.bytedance.ug.sdk.share.impl.share.action.IShareAction;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import app.wrapper.ugsdk.share_base.ImageShareTask;
import app.wrapper.ugsdk.share_base.ShareActivityHolder;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareCallbackHolder;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareFileUtil;
import app.wrapper.ugsdk.share_base.ShareResultEvent;
import app.wrapper.ugsdk.share_base.ShareToastUtil;
import app.wrapper.ugsdk.share_base.ShareUrlUtil;
import app.wrapper.ugsdk.share_base.ShareVideoUtil;
import app.wrapper.ugsdk.share_base.VideoShareTask;

public class FacebookShareAction implements IShareAction {
    private Context context;
    private CallbackManager callbackManager;
    /**
     * Read only when dispatchShare returns false, and every false path sets it first, so the
     * starting value matters only as a default.
     */
    private int errorCode = 10014;
    private FacebookCallback<Sharer.Result> facebookCallback;

    public FacebookShareAction(Context context) {
        this.context = context;

        // All three Facebook outcomes go to handleShareResult: success passes the result, cancel
        // passes neither, and error passes only the exception, which is how the result code is
        // later chosen.
        facebookCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                handleShareResult(result, null);
            }

            @Override
            public void onCancel() {
                handleShareResult(null, null);
            }

            @Override
            public void onError(FacebookException error) {
                handleShareResult(null, error);
            }
        };
        // Publishing this manager lets FacebookShareHandler forward onActivityResult to the
        // callback registered in showShareDialog; handleShareResult clears it again after one
        // result.
        this.callbackManager = CallbackManager.Factory.create();
        FacebookCallbackHolder.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    public boolean doShare(ShareContent2 shareContent) {
        // True means only that a dialog or an asynchronous task was started; the final outcome
        // arrives later through handleShareResult.
        boolean succ = dispatchShare(shareContent);
        if (!succ) {
            // Only synchronous rejections are reported here, with the code that the failing step
            // stored.
            ShareResultEvent.sendFailEvent(errorCode, shareContent);
        }
        return succ;
    }

    @Override
    public boolean isAvailable() {
        // Installation checks live inside sharePhoto and shareVideo instead; link shares need no
        // installed app.
        return true;
    }

    private boolean dispatchShare(ShareContent2 shareContent) {
        if (null == context) {
            errorCode = 10012;
            return false;
        }

        if (null == shareContent) {
            errorCode = 10013;
            return false;
        }

        ShareContentType type = shareContent.getContentType();
        // Text, audio and mini-app content is rejected with a type-specific code before anything
        // is shown.
        switch (type) {
            case TEXT:
                errorCode = 10030;
                return false;
            case AUDIO:
                errorCode = 10040;
                return false;
            case MINI_APP:
                errorCode = 10070;
                return false;
            case IMAGE:
                return sharePhoto(shareContent);
            case VIDEO:
                return shareVideo(shareContent);
            case LINK:
                return shareLink(shareContent);
            default:
                // Other types try link, then photo, then video, and the first path that starts a
                // share wins. Example: with no target URL, shareLink stores 10022 and sharePhoto
                // runs next; if the video path also fails, markShareUnsupported leaves 10014 as
                // the final code.
                return shareLink(shareContent)
                        || sharePhoto(shareContent)
                        || shareVideo(shareContent)
                        || markShareUnsupported();
        }
    }

    private boolean markShareUnsupported() {
        errorCode = 10014;
        return false;
    }

    private boolean shareLink(final ShareContent2 shareContent) {
        // A link needs a non-empty target URL; text, when present, becomes the Facebook quote.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareContent.getTargetUrl()));

        if (!TextUtils.isEmpty(shareContent.getText())) {
            builder.setQuote(shareContent.getText());
        }

        // Returns true once the dialog is requested, even if showShareDialog then finds no
        // activity or cannot show the content.
        showShareDialog(builder.build());
        return true;
    }

    private boolean sharePhoto(final ShareContent2 shareContent) {
        // Unlike links, a photo share requires the Facebook app, and a toast accompanies errorCode
        // 10011.
        if (!ShareAppUtil.isAppInstalled(FacebookChannelDepend.PACKAGE_NAME)) {
            errorCode = 10011;
            ShareToastUtil.showToast(context, 200,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        // Either an image URL or an in-memory image is enough; only when both are missing does the
        // share fail with 10051.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10051;
            return false;
        }

        // With no enabled share types a toast is shown and the share stops with 10014.
        if (FacebookShareWrapper.getEnabledShareTypes().size() <= 0) {
            ShareToastUtil.showToast(context, 201,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_open);
            errorCode = 10014;
            return false;
        }

        // ImageShareTask produces the bitmap asynchronously, so this method returns true before
        // any dialog appears. A failed load reports 10055 directly, and a null or recycled bitmap
        // is dropped without any event.
        new ImageShareTask().execute(shareContent, new ImageShareBitmapCallback() {
            @Override
            public void onShareSuccess(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    shareBitmap(bitmap);
                }
            }

            @Override
            public void onShareFailed() {
                ShareResultEvent.sendFailEvent(10055, shareContent);
            }
        });
        return true;
    }

    private boolean shareVideo(final ShareContent2 shareContent) {
        if (!ShareAppUtil.isAppInstalled(FacebookChannelDepend.PACKAGE_NAME)) {
            errorCode = 10011;
            ShareToastUtil.showToast(context, 200,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        // Only the video URL is accepted; unlike photos there is no in-memory fallback.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        if (FacebookShareWrapper.getEnabledShareTypes().size() <= 0) {
            ShareToastUtil.showToast(context, 201,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_open);
            errorCode = 10014;
            return false;
        }

        // A non-remote URL becomes a file Uri and is shared at once. A remote URL is first
        // downloaded by VideoShareTask, and the local path is turned back into a Uri; a failed
        // download reports 10066.
        if (!ShareUrlUtil.isRemoteUrl(shareContent.getVideoUrl())) {
            Uri uri = ShareFileUtil.getFileUri(context, shareContent.getVideoUrl(), true);
            this.shareVideoUri(uri);
        } else {
            new VideoShareTask().execute(shareContent, new VideoShareCallback() {
                @Override
                public void onShareSuccess(String localPath) {
                    if (!TextUtils.isEmpty(localPath)) {
                        shareVideoUri(ShareVideoUtil.pathToUri(localPath));
                    }
                }

                @Override
                public void onShareFailed() {
                    ShareResultEvent.sendFailEvent(10066, shareContent);
                }
            });
        }

        return true;
    }

    /**
     * Wraps the bitmap as single-photo content for the dialog; reached from the ImageShareTask
     * success callback.
     */
    public void shareBitmap(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        showShareDialog(new SharePhotoContent.Builder().addPhoto(photo).build());
    }

    public void shareVideoUri(Uri videoUri) {
        // A null Uri from ShareFileUtil or pathToUri ends the share silently, with no fail event.
        if (null == videoUri) {
            return;
        }
        ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(videoUri).build();
        showShareDialog(new ShareVideoContent.Builder().setVideo(shareVideo).build());
    }

    private void showShareDialog(ShareContent content) {
        // The dialog attaches to the activity ShareActivityHolder reports as top; with none,
        // nothing is shown and no result is delivered.
        Activity activity = ShareActivityHolder.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        // Registering on the shared callbackManager routes this dialog's outcome to
        // facebookCallback once the activity result is forwarded.
        shareDialog.registerCallback(callbackManager, facebookCallback);
        // Content the dialog cannot show is dropped without an event.
        if (shareDialog.canShow(content)) {
            shareDialog.show(content);
        }
    }

    private void handleShareResult(Sharer.Result result, FacebookException exception) {
        // With no event callback, the result is discarded and neither holder is cleared.
        ShareEventCallback eventCallback = ShareCallbackHolder.getInstance().getShareEventCallback();
        if (eventCallback == null) {
            return;
        }
        int resultCode;
        // 10000 on success, 10002 when an exception is present, otherwise 10001 for a cancel.
        if (result != null) {
            resultCode = 10000;
        } else if (exception != null) {
            resultCode = 10002;
        } else {
            resultCode = 10001;
        }

        ShareResultEvent shareResultEvent = new ShareResultEvent(resultCode, ShareChannelType.FACEBOOK);
        String message = null;
        // The message is the post id on success or the exception text on error; the concatenation
        // applies only if both are passed, which the constructor's callbacks never do.
        if (result != null) {
            message = result.getPostId();
        }
        if (exception != null) {
            message = message == null ? exception.toString() : message + exception.toString();
        }
        shareResultEvent.message = message;
        eventCallback.onShareResultEvent(shareResultEvent);

        // Clearing both holders makes the event callback and callback manager single-use per
        // share.
        ShareCallbackHolder.getInstance().clearShareEventCallback();
        FacebookCallbackHolder.getInstance().clearCallbackManager();
    }
}
