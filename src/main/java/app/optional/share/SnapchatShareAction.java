/*
 * Shares images and videos to Snapchat through Snap Creative Kit, implementing IShareAction
 * directly instead of the intent base class. doShare runs performShare, which checks its
 * preconditions and dispatches by content type. The image and video paths may first download or
 * save the media, then sendPhoto or sendVideo builds the content and sends it. doShare reports
 * synchronous failures with errorCode, while later failures are sent from the callbacks.
 */
package app.optional.share;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;
import com.bytedance.ug.sdk.share.impl.share.action.IShareAction;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapVideoFile;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.util.SnapUtils;

import java.io.File;

import app.wrapper.ugsdk.share_base.ImageShareTask;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareResultEvent;
import app.wrapper.ugsdk.share_base.VideoShareTask;

/**
 * Snapchat 官方分享能力
 */
public class SnapchatShareAction implements IShareAction {

    private Context context;

    /**
     * Holds the last failure code, which doShare reads; it starts at 10014, so a path that fails
     * without setting a code reports that.
     */
    private int errorCode = 10014;

    public SnapchatShareAction(Context context) {
        this.context = context;
    }

    /**
     * Checks availability (10011), context (10012) and model (10013) in that order. Only IMAGE and
     * VIDEO are sent; LINK, TEXT, TEXT_IMAGE and FILE set 10020, 10040, 10030 and 10070 and return
     * false.
     */
    private boolean performShare(ShareContent2 shareModel) {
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

        boolean result = false;
        ShareContentType contentType = shareModel.getShareContentType();
        switch (contentType) {
            case LINK:
                errorCode = 10020;
                result = false;
                break;
            case TEXT:
                errorCode = 10040;
                result = false;
                break;
            case IMAGE:
                result = shareImage(shareModel);
                break;
            case TEXT_IMAGE:
                errorCode = 10030;
                result = false;
                break;
            case VIDEO:
                result = shareVideo(shareModel);
                break;
            case FILE:
                errorCode = 10070;
                result = false;
                break;
            default:
                // Other types try image, then video. For example, a model with neither sets 10051,
                // then 10061, and rejectShare leaves 10014.
                result = shareImage(shareModel)
                        || shareVideo(shareModel)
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
     * Needs imageUrl or an in-memory image (else 10051), and imageUrl wins when both are set. A
     * local path is sent at once; a remote URL is downloaded first, with 10055 if the download
     * fails. Either way it returns true, whatever the download later does.
     */
    private boolean shareImage(final ShareContent2 shareModel) {
        if (TextUtils.isEmpty(shareModel.getImageUrl()) && shareModel.getImage() == null) {
            errorCode = 10051;
            return false;
        }

        ImageShareTask task = new ImageShareTask();
        if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            if (task.isLocalPath(shareModel.getImageUrl())) {
                sendPhoto(context, new File(shareModel.getImageUrl()), shareModel);
            } else {
                task.downloadImage(shareModel, new ImageShareCallback() {
                    @Override
                    public void onShareSuccess(String imagePath) {
                        sendPhoto(context, new File(imagePath), shareModel);
                    }

                    @Override
                    public void onShareFailed() {
                        ShareResultEvent.sendFailEvent(10055, shareModel);
                    }
                }, false);
            }
            return true;
        } else if (shareModel.getImage() != null) {
            String imagePath = task.saveImage(shareModel.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                sendPhoto(context, new File(imagePath), shareModel);
                return true;
            }
        }
        return false;
    }

    /**
     * Needs videoUrl (else 10061). sendVideo runs when VideoShareTask succeeds, and 10066 is sent
     * when it fails. It returns true once the task starts, so doShare never reports those later
     * results.
     */
    private boolean shareVideo(final ShareContent2 shareModel) {
        if (TextUtils.isEmpty(shareModel.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        VideoShareTask task = new VideoShareTask();
        task.execute(shareModel, new VideoShareCallback() {
            @Override
            public void onShareSuccess(String videoPath) {
                sendVideo(context, new File(videoPath), shareModel);
            }

            @Override
            public void onShareFailed() {
                ShareResultEvent.sendFailEvent(10066, shareModel);
            }
        });
        return true;
    }

    /**
     * Only failures found before any task starts reach sendFailEvent here.
     */
    @Override
    public boolean doShare(ShareContent2 shareModel) {
        boolean result = performShare(shareModel);
        if (!result) {
            ShareResultEvent.sendFailEvent(errorCode, shareModel);
        }
        return result;
    }

    /**
     * 发送snapchat 图片
     * @param context 上下文
     * @param file 图片文件
     */
    public void sendPhoto(Context context, File file, ShareContent2 shareModel) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(context);
        SnapPhotoFile snapPhotoFile = null;
        try {
            // A photo rejected for size reports 10055.
            snapPhotoFile = snapMediaFactory.getSnapPhotoFromFile(file);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
            ShareResultEvent.sendFailEvent(10055, shareModel);
        }

        // Also reached after the size failure above, so that case ends with its single 10055 event
        // and nothing is sent.
        if (snapPhotoFile == null) {
            return;
        }

        SnapPhotoContent snapPhotoContent = new SnapPhotoContent(snapPhotoFile);
        snapCreativeKitApi.send(snapPhotoContent);
    }

    /**
     * 发送snapchat 视频
     * @param context 上下文
     * @param file 视频文件
     */
    public void sendVideo(Context context, File file, ShareContent2 shareModel) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(context);
        SnapVideoFile snapVideoFile = null;
        // Any exception while reading the video reports 10062 and stops; a null file reports
        // 10063.
        try {
            snapVideoFile = snapMediaFactory.getSnapVideoFromFile(file);
        } catch (Exception e) {
            ShareResultEvent.sendFailEvent(10062, shareModel);
            return;
        }

        if (snapVideoFile == null) {
            ShareResultEvent.sendFailEvent(10063, shareModel);
            return;
        }
        SnapVideoContent snapVideoContent = new SnapVideoContent(snapVideoFile);
        snapCreativeKitApi.send(snapVideoContent);
    }

    /**
     * Uses the Creative Kit check with the package manager of the stored context, not
     * ShareAppUtil.
     */
    @Override
    public boolean isAvailable() {
        return SnapUtils.isSnapchatInstalled(context.getPackageManager(), SnapchatChannelDepend.PACKAGE_NAME);
    }
}
