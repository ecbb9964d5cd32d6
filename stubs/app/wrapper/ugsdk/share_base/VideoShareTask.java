// Stand-in for the share SDK's video task: local videos and downloaded videos.
package app.wrapper.ugsdk.share_base;

import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;

/**
 * Gets the content's video as a local file path.
 */
public class VideoShareTask {

    /**
     * A local videoUrl is handed over as it is; a remote one is downloaded into the share folder
     * first, with loading shown (see {@link ImageShareTask}).
     */
    public void execute(ShareContent2 content, final VideoShareCallback callback) {
        String url = content.getVideoUrl();
        if (!ShareUrlUtil.isRemoteUrl(url)) {
            callback.onShareSuccess(url);
            return;
        }
        ImageShareTask.download(content, url, ".mp4", true, path -> {
            if (path != null) {
                callback.onShareSuccess(path);
            } else {
                callback.onShareFailed();
            }
        });
    }
}
