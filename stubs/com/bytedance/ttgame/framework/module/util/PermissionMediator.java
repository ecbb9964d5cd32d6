// Stand-in for the host game SDK's PermissionMediator: runtime permission requests on behalf of modules.
package com.bytedance.ttgame.framework.module.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the activity for permissions and keeps each listener under its request code until the
 * host feeds the answer to dispatchPermissionResult.
 */
public class PermissionMediator {

    public interface PermissionListener {
        void onGranted();

        void onDenied(String permission);
    }

    private static final Map<Integer, PermissionListener> LISTENERS = new HashMap<>();
    // request codes must fit in the lower 16 bits
    private static int nextRequestCode = 0x5000;

    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        int requestCode;
        synchronized (LISTENERS) {
            requestCode = nextRequestCode++;
            LISTENERS.put(requestCode, listener);
        }
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Granted when every permission is; else denied with the first refused one. An empty answer
     * (an interrupted request) counts as denied.
     */
    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(requestCode);
        }
        if (listener == null) {
            return;
        }
        if (grantResults.length == 0) {
            listener.onDenied(permissions.length > 0 ? permissions[0] : null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                listener.onDenied(permissions[i]);
                return;
            }
        }
        listener.onGranted();
    }
}
