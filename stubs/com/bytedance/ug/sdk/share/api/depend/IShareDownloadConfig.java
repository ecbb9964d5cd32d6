// Stand-in for the share SDK's download config (own code).
package com.bytedance.ug.sdk.share.api.depend;

import com.bytedance.ug.sdk.share.api.callback.OnDownloadListener;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * Downloads the files a share needs, on the host's downloader.
 */
public interface IShareDownloadConfig {
    void onDownloadFile(ShareContent2 content, String fileName, String filePath, String downloadUrl, OnDownloadListener listener);

    void onCancelDownload(ShareContent2 content, String fileName, String filePath, String downloadUrl);
}
