// Stand-in for the share SDK's url helper (own code).
package app.wrapper.ugsdk.share_base;

public class ShareUrlUtil {
    /**
     * Whether url is an http or https url (else it is taken as a local path).
     */
    public static boolean isRemoteUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
