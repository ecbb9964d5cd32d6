// Stand-in for the share SDK's toast helper (own code).
package app.wrapper.ugsdk.share_base;

import android.content.Context;
import android.widget.Toast;

public class ShareToastUtil {
    /**
     * Shows textRes as a short toast; the toast id and icon are not used here.
     */
    public static void showToast(Context context, int toastId, int iconRes, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
