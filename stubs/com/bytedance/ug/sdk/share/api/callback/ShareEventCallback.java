// Stand-in for the share SDK's share event callback (own code).
package com.bytedance.ug.sdk.share.api.callback;

import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareDownloadStatus;
import app.wrapper.ugsdk.share_base.SharePermissionType;
import app.wrapper.ugsdk.share_base.ShareResultEvent;

/**
 * Receives the events of one share: permission requests, downloads and the result.
 */
public interface ShareEventCallback {
    void onPermissionEvent(SharePermissionType type, ShareContent2 content, String permission);

    void onDownloadEvent(ShareDownloadStatus status, String url, ShareContent2 content);

    void onShareResultEvent(ShareResultEvent event);
}
