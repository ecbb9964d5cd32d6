/*
 * Lets the share module check and ask for runtime permissions without knowing how the host does
 * it. hasPermission is a synchronous check, while requestPermissions reports back later through
 * the callback.
 */
package com.bytedance.ttgame.module.share.api.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Checks and requests the runtime permissions a share needs.
 */
public interface ITTSharePermissionConfig {

    /**
     * Returns at once, with no prompt shown.
     */
    boolean hasPermission(Context context, String permission);

    /**
     * The shareModel tells the implementation which share needs the permissions.
     */
    void requestPermissions(Activity activity, String[] permissions, TTShareModel shareModel, TTRequestPermissionsCallback callback);
}
