/*
 * Lets the share SDK's download hooks run on a game-center ITTShareDownloadConfig. Each call is
 * forwarded with its file name, path and URL. The ShareContent2 argument is dropped, and the SDK
 * listener is wrapped in a DownloadListenerAdapter.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;
import com.bytedance.ug.sdk.share.api.callback.OnDownloadListener;
import com.bytedance.ug.sdk.share.api.depend.IShareDownloadConfig;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * 游戏中心 -> 分享 下载配置适配器
 */
public class ShareDownloadConfigAdapter implements IShareDownloadConfig {

    /**
     * May be null; both methods then do nothing, and the SDK listener is never called.
     */
    private ITTShareDownloadConfig downloadConfig;

    public ShareDownloadConfigAdapter(ITTShareDownloadConfig downloadConfig) {
        this.downloadConfig = downloadConfig;
    }

    @Override
    public void onDownloadFile(ShareContent2 shareContent2, String fileName, String filePath, String downloadUrl, OnDownloadListener listener) {
        if (downloadConfig != null) {
            downloadConfig.onDownloadFile(fileName, filePath, downloadUrl, new DownloadListenerAdapter(listener));
        }
    }

    @Override
    public void onCancelDownload(ShareContent2 shareContent2, String fileName, String filePath, String downloadUrl) {
        if (downloadConfig != null) {
            downloadConfig.onCancelDownload(fileName, filePath, downloadUrl);
        }
    }
}
