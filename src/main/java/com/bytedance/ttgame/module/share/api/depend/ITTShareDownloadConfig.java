package com.bytedance.ttgame.module.share.api.depend;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;

/**
 * Downloads the files a share needs.
 */
public interface ITTShareDownloadConfig {

    void onDownloadFile(String fileName, String filePath, String downloadUrl, OnTTDownloadListener listener);

    /**
     * Cancels the download started with the same arguments.
     */
    void onCancelDownload(String fileName, String filePath, String downloadUrl);
}
