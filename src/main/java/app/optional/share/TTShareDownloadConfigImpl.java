/*
 * Downloads share files through the wrapper Downloader, using the application context from the
 * main internal service. onDownloadFile starts one download per call and relays its lifecycle to
 * the caller's OnTTDownloadListener. onCancelDownload finds the same task by URL and save path and
 * cancels it. No state is kept here, so cancelling depends on the URL and path matching those
 * given when the download began.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;

import app.wrapper.social_base.downloader.DownloadException;
import app.wrapper.social_base.downloader.DownloadInfo;
import app.wrapper.social_base.downloader.DownloadListener;
import app.wrapper.social_base.downloader.Downloader;

/**
 * 分享文件下载
 */
public class TTShareDownloadConfigImpl implements ITTShareDownloadConfig {

    @Override
    public void onDownloadFile(final String fileName, final String filePath,
            final String downloadUrl,
            final OnTTDownloadListener listener) {
        // Each download gets a retry count of 5, is marked for auto-install and is put in the
        // "TTShare" group. Every relayed event reaches the caller only when the listener is
        // non-null.
        Downloader.with(
                ModuleManager.INSTANCE.getService(IMainInternalService.class)
                        .getAppContext())
                .url(downloadUrl)//下载url
                .name(fileName)//下载文件名称
                .savePath(filePath)//下载路径
                .retryCount(5)
                .autoInstall(true)
                .group("TTShare")
                .listener(new DownloadListener() {
                    // Preparation, retry, retry-delay, pause and first-success events are not
                    // relayed to the caller.
                    @Override
                    public void onPrepare(DownloadInfo downloadInfo) {
                    }

                    @Override
                    public void onStart(DownloadInfo downloadInfo) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                        // Progress is a truncated percentage computed in long arithmetic, so the
                        // product cannot overflow int. For example, 250 of 1000 bytes gives 25000
                        // / 1000 = 25, and 999 of 1000 gives 99.
                        int progress = (int) (downloadInfo.getCurBytes() * 100L / downloadInfo.getTotalBytes());
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onFirstStart(DownloadInfo downloadInfo) {
                        // Forwards to the same onStart as onStart does, so the listener gets no
                        // separate first-start signal.
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onFailed(DownloadInfo downloadInfo, DownloadException downloadError) {
                        if (listener != null) {
                            // The DownloadException is passed on to the caller as the failure
                            // cause.
                            listener.onFailed(downloadError);
                        }
                    }

                    @Override
                    public void onRetry(DownloadInfo downloadInfo, DownloadException downloadError) {

                    }

                    @Override
                    public void onRetryDelay(DownloadInfo downloadInfo, DownloadException downloadError) {

                    }

                    @Override
                    public void onSuccessed(DownloadInfo downloadInfo) {
                        if (listener != null) {
                            listener.onSuccessed();
                        }
                    }

                    @Override
                    public void onCanceled(DownloadInfo downloadInfo) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }

                    @Override
                    public void onPause(DownloadInfo downloadInfo) {

                    }

                    @Override
                    public void onFirstSuccess(DownloadInfo downloadInfo) {

                    }
                })
                .download();
    }

    @Override
    public void onCancelDownload(String fileName, String filePath, String downloadUrl) {
        // The file name is not used here; the task id is found from URL and save path. Both calls
        // fetch the Downloader instance from the application context again.
        int id = Downloader.getInstance(
                ModuleManager.INSTANCE.getService(IMainInternalService.class)
                        .getAppContext())
                .getDownloadId(downloadUrl, filePath);
        Downloader.getInstance(
                ModuleManager.INSTANCE.getService(IMainInternalService.class)
                        .getAppContext())
                .cancel(id);
    }
}
