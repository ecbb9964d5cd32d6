// Stand-in for the download library's task snapshot.
package app.wrapper.social_base.downloader;

/**
 * A snapshot of one download, handed to each {@link DownloadListener} call.
 */
public class DownloadInfo {

    private final int id;
    private final String url;
    private final String targetFilePath;
    private final long curBytes;
    private final long totalBytes;

    DownloadInfo(int id, String url, String targetFilePath, long curBytes, long totalBytes) {
        this.id = id;
        this.url = url;
        this.targetFilePath = targetFilePath;
        this.curBytes = curBytes;
        this.totalBytes = totalBytes;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public long getCurBytes() {
        return curBytes;
    }

    /**
     * The Content-Length of the response, or -1 while unknown.
     */
    public long getTotalBytes() {
        return totalBytes;
    }
}
