// Stand-in for the share SDK's download status (own code).
package app.wrapper.ugsdk.share_base;

/**
 * Download events sent to ShareEventCallback.onDownloadEvent.
 */
public enum ShareDownloadStatus {
    START, SUCCESS, FAILED, CANCELED
}
