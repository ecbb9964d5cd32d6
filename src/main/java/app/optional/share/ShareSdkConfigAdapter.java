/*
 * Checks permissions against the context and requests them through PermissionMediator, whose
 * listener it bridges to the share's TTRequestPermissionsCallback.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionsCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTSharePermissionConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Permissions through the host: the answer comes when the host forwards the activity's result to
 * ShareService.onRequestPermissionsResult.
 */
public class ShareSdkConfigAdapter implements ITTSharePermissionConfig {

    @Override
    public boolean hasPermission(Context context, String permission) {
        // Asks the context directly, so the answer reflects the grants at the moment of the call.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, TTShareModel shareModel, final TTRequestPermissionsCallback callback) {
        // The share callback gets onGranted or onDenied only when PermissionMediator reports an
        // outcome, so a result the host never forwards leaves the share waiting.
        PermissionMediator.requestPermissions(activity, permissions, new PermissionMediator.PermissionListener() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(String permission) {
                callback.onDenied(permission);
            }
        });
    }
}
