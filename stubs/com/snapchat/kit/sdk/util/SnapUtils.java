// Stand-in for Snap Kit's SnapUtils.
package com.snapchat.kit.sdk.util;

import android.content.pm.PackageManager;

public class SnapUtils {

    /**
     * True when the package is installed.
     */
    public static boolean isSnapchatInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
