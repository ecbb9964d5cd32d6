// Stand-in for the share SDK's file helper (own code).
package app.wrapper.ugsdk.share_base;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ShareFileUtil {
    /**
     * A file Uri for a local path; this module has no FileProvider, so isVideo changes nothing.
     */
    public static Uri getFileUri(Context context, String path, boolean isVideo) {
        return Uri.fromFile(new File(path));
    }
}
