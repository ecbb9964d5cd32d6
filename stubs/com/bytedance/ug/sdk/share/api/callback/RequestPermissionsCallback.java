// Stand-in for the share SDK's permission request callback (own code).
package com.bytedance.ug.sdk.share.api.callback;

/**
 * Outcome of a permission request made through the permission config.
 */
public interface RequestPermissionsCallback {
    void onGranted();

    void onDenied(String permission);
}
