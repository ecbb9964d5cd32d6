// Stand-in for the share SDK's download listener (own code).
package com.bytedance.ug.sdk.share.api.callback;

/**
 * Progress of one file download made through the download config.
 */
public interface OnDownloadListener {
    void onStart();

    void onProgress(int percent);

    void onSuccessed();

    void onFailed(Exception e);

    void onCanceled();
}
