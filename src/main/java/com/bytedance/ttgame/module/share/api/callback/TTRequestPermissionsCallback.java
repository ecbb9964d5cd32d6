package com.bytedance.ttgame.module.share.api.callback;

/**
 * Result of a permission request.
 */
public interface TTRequestPermissionsCallback {

    void onGranted();

    void onDenied(String permission);
}
