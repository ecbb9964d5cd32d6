// Stand-in for the share SDK's image bitmap callback (own code).
package com.bytedance.ug.sdk.share.impl.callback;

import android.graphics.Bitmap;

/**
 * Gets a prepared image as a bitmap, or the failure.
 */
public interface ImageShareBitmapCallback {
    void onShareSuccess(Bitmap bitmap);

    void onShareFailed();
}
