// Stand-in for the share SDK's media path helper (own code).
package app.wrapper.ugsdk.share_base;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class ShareVideoUtil {
    /**
     * A file Uri for a local path; null for an empty path.
     */
    public static Uri pathToUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path));
    }
}
