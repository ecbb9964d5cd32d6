// Stand-in for the share SDK's intent share action base (own code).
package app.wrapper.ugsdk.share_base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;
import com.bytedance.ug.sdk.share.impl.share.action.IShareAction;

/**
 * Shares by one ACTION_SEND intent to getPackageName(). Each shareX checks its fields, setting
 * errorCode and returning false when one is missing; true means the intent was started (or the
 * media download that precedes it), and 10000 is sent once the intent starts.
 */
public abstract class IntentShareChannelBase implements IShareAction {
    protected Context context;
    protected int errorCode = 10014;

    public IntentShareChannelBase(Context context) {
        this.context = context;
    }

    protected abstract String getPackageName();

    /**
     * Routes by content type; other types try each route in turn (10014 when none starts).
     * When it fails, errorCode is reported through sendShareResult.
     */
    protected boolean tryShare(ShareContent2 content) {
        boolean started;
        switch (content.getShareContentType()) {
            case LINK:
                started = shareLink(context, content);
                break;
            case TEXT:
                started = shareText(context, content);
                break;
            case IMAGE:
                started = shareImage(context, content);
                break;
            case TEXT_IMAGE:
                started = shareTextImage(context, content);
                break;
            case VIDEO:
                started = shareVideo(context, content);
                break;
            default:
                started = shareLink(context, content) || shareText(context, content) || shareTextImage(context, content)
                        || shareImage(context, content) || shareVideo(context, content);
                if (!started) {
                    errorCode = 10014;
                }
        }
        if (!started) {
            sendShareResult(errorCode, content);
        }
        return started;
    }

    protected boolean shareLink(Context context, ShareContent2 content) {
        if (TextUtils.isEmpty(content.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        return shareToApp(context, content);
    }

    protected boolean shareText(Context context, ShareContent2 content) {
        if (TextUtils.isEmpty(content.getText())) {
            errorCode = 10041;
            return false;
        }
        return shareToApp(context, content);
    }

    protected boolean shareTextImage(Context context, ShareContent2 content) {
        if (TextUtils.isEmpty(content.getText())) {
            errorCode = 10031;
            return false;
        }
        return shareImageFile(context, content, 10033, 10034);
    }

    protected boolean shareImage(Context context, ShareContent2 content) {
        return shareImageFile(context, content, 10051, 10055);
    }

    protected boolean shareVideo(Context context, ShareContent2 content) {
        String url = content.getVideoUrl();
        if (TextUtils.isEmpty(url)) {
            errorCode = 10061;
            return false;
        }
        if (!ShareUrlUtil.isRemoteUrl(url)) {
            return send(context, content, ShareFileUtil.getFileUri(context, url, true), "video/*");
        }
        new VideoShareTask().execute(content, new VideoShareCallback() {
            @Override
            public void onShareSuccess(String path) {
                sendDownloaded(context, content, ShareVideoUtil.pathToUri(path), "video/*");
            }

            @Override
            public void onShareFailed() {
                sendShareResult(10066, content);
            }
        });
        return true;
    }

    /**
     * The image url (a local path, or a remote url downloaded first) or else the saved bitmap.
     */
    private boolean shareImageFile(Context context, ShareContent2 content, int missingCode, int failCode) {
        ImageShareTask task = new ImageShareTask();
        String url = content.getImageUrl();
        if (TextUtils.isEmpty(url) && content.getImage() != null) {
            url = task.saveImage(content.getImage());
        }
        if (TextUtils.isEmpty(url)) {
            errorCode = missingCode;
            return false;
        }
        if (!ShareUrlUtil.isRemoteUrl(url)) {
            return send(context, content, ShareFileUtil.getFileUri(context, url, false), "image/*");
        }
        task.downloadImage(content, new ImageShareCallback() {
            @Override
            public void onShareSuccess(String path) {
                sendDownloaded(context, content, ShareVideoUtil.pathToUri(path), "image/*");
            }

            @Override
            public void onShareFailed() {
                sendShareResult(failCode, content);
            }
        }, false);
        return true;
    }

    private void sendDownloaded(Context context, ShareContent2 content, Uri file, String type) {
        if (!send(context, content, file, type)) {
            sendShareResult(errorCode, content);
        }
    }

    /**
     * Sends the content's title, text and link to getPackageName().
     */
    protected boolean shareToApp(Context context, ShareContent2 content) {
        return send(context, content, null, "text/plain");
    }

    private boolean send(Context context, ShareContent2 content, Uri file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(getPackageName()).setType(type);
        String text = content.getText();
        String link = content.getTargetUrl();
        if (!TextUtils.isEmpty(link)) {
            text = TextUtils.isEmpty(text) ? link : text + " " + link;
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (!TextUtils.isEmpty(content.getTitle())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        }
        if (file != null) {
            intent.putExtra(Intent.EXTRA_STREAM, file).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return onAppNotFound(context, content);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return onAppNotFound(context, content);
        }
        sendShareResult(10000, content);
        return true;
    }

    /**
     * Called when no app takes the intent; its value is the share's.
     */
    protected boolean onAppNotFound(Context context, ShareContent2 content) {
        errorCode = 10011;
        return false;
    }

    protected void sendShareResult(int code, ShareContent2 content) {
        ShareResultEvent.sendFailEvent(code, content);
    }
}
