package com.bytedance.ttgame.module.share.api.callback;

/**
 * Progress of a file download.
 */
public interface OnTTDownloadListener {

    void onStart();

    /**
     * @param progress percent, 0 to 100
     */
    void onProgress(int progress);

    void onSuccessed();

    void onFailed(Exception e);

    void onCanceled();
}
