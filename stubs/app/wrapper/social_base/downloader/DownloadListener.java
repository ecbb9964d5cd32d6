// Stand-in for the download library's listener; every call arrives on the main thread.
package app.wrapper.social_base.downloader;

public interface DownloadListener {

    void onPrepare(DownloadInfo info);

    /** Each attempt, the first included, starts with this call. */
    void onStart(DownloadInfo info);

    /** Only called while the total size is known. */
    void onProgress(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onFailed(DownloadInfo info, DownloadException e);

    void onRetry(DownloadInfo info, DownloadException e);

    void onRetryDelay(DownloadInfo info, DownloadException e);

    void onSuccessed(DownloadInfo info);

    void onCanceled(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onFirstSuccess(DownloadInfo info);
}
