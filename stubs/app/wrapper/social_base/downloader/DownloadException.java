// Stand-in for the download library's error type.
package app.wrapper.social_base.downloader;

/**
 * Why a download attempt failed.
 */
public class DownloadException extends Exception {

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
