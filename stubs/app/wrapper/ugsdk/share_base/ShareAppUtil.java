// Stand-in for the share SDK's installed-app check (own code).
package app.wrapper.ugsdk.share_base;

import android.app.Application;
import android.content.pm.PackageManager;

public class ShareAppUtil {
    /**
     * Whether the package manager knows packageName; false before the SDK has its application.
     */
    public static boolean isAppInstalled(String packageName) {
        Application application = ShareSdkInitializer.getApplication();
        if (application == null) {
            return false;
        }
        try {
            application.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
