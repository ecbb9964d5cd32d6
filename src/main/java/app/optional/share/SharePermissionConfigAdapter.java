/*
 * Lets the share SDK ask permission questions through a game-center ITTSharePermissionConfig.
 * Permission checks are forwarded unchanged. For requests, the ShareContent2 is converted to a
 * TTShareModel with ShareContentConverter.toShareModel, and the SDK callback is wrapped in a
 * RequestPermissionsCallbackAdapter.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.share.api.depend.ITTSharePermissionConfig;
import com.bytedance.ug.sdk.share.api.callback.RequestPermissionsCallback;
import com.bytedance.ug.sdk.share.api.depend.ISharePermissionConfig;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * 游戏中心 -> 分享 权限配置适配器
 */
public class SharePermissionConfigAdapter implements ISharePermissionConfig {

    /**
     * When null, hasPermission reports false and requestPermissions does nothing, so the callback
     * is never invoked.
     */
    private ITTSharePermissionConfig permissionConfig;

    public SharePermissionConfigAdapter(ITTSharePermissionConfig permissionConfig) {
        this.permissionConfig = permissionConfig;
    }

    @Override
    public boolean hasPermission(Context context, String permission) {
        if (permissionConfig != null) {
            return permissionConfig.hasPermission(context, permission);
        }
        return false;
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, ShareContent2 shareContent, RequestPermissionsCallback callback) {
        if (permissionConfig != null) {
            // toShareModel returns null for null shareContent, so the config may receive a null
            // model.
            permissionConfig.requestPermissions(activity, permissions, ShareContentConverter.toShareModel(shareContent), new RequestPermissionsCallbackAdapter(callback));
        }
    }
}
