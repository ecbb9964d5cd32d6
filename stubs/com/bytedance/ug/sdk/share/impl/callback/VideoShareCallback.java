// Stand-in for the share SDK's video file callback (own code).
package com.bytedance.ug.sdk.share.impl.callback;

/**
 * Gets the local path of a prepared video, or the failure.
 */
public interface VideoShareCallback {
    void onShareSuccess(String path);

    void onShareFailed();
}
