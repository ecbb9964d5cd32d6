// Stand-in for the share SDK's image file callback (own code).
package com.bytedance.ug.sdk.share.impl.callback;

/**
 * Gets the local path of a prepared image, or the failure.
 */
public interface ImageShareCallback {
    void onShareSuccess(String path);

    void onShareFailed();
}
