/*
 * Passes both permission outcomes from the game-center callback interface on to the wrapped share
 * SDK callback, with the permission name unchanged.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionsCallback;
import com.bytedance.ug.sdk.share.api.callback.RequestPermissionsCallback;

/**
 * 分享 -> 游戏中心 权限回调适配器
 */
public class RequestPermissionsCallbackAdapter implements TTRequestPermissionsCallback {
    /**
     * Both methods call this without a check, so it must be non-null.
     */
    private final RequestPermissionsCallback callback;

    public RequestPermissionsCallbackAdapter(RequestPermissionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        callback.onGranted();
    }

    @Override
    public void onDenied(String permission) {
        callback.onDenied(permission);
    }
}
