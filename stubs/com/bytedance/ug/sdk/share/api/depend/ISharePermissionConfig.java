// Stand-in for the share SDK's permission config (own code).
package com.bytedance.ug.sdk.share.api.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.callback.RequestPermissionsCallback;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * Checks and requests runtime permissions for the share SDK.
 */
public interface ISharePermissionConfig {
    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, ShareContent2 content, RequestPermissionsCallback callback);
}
