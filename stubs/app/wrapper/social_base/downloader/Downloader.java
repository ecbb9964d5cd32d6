// Stand-in for the download library: plain HTTP(S) downloads on worker threads.
package app.wrapper.social_base.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Downloads a url to savePath/name on a worker thread, retrying failed attempts, and reports
 * to a {@link DownloadListener} on the main thread. A download is known by the id of its url
 * and save path, which {@link #cancel(int)} takes.
 */
public class Downloader {

    private static volatile Downloader instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public static Builder with(Context context) {
        return new Builder(getInstance(context));
    }

    public int getDownloadId(String url, String savePath) {
        return (url + "|" + savePath).hashCode();
    }

    /**
     * Stops the download with this id; its listener hears onCanceled. An unknown id is ignored.
     */
    public void cancel(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            // the read loop sees the flag at the next chunk
            task.canceled = true;
        }
    }

    public static class Builder {

        private final Downloader downloader;
        private String url;
        private String name;
        private String savePath;
        private int retryCount;
        private boolean autoInstall;
        private String group;
        private DownloadListener listener;

        Builder(Downloader downloader) {
            this.downloader = downloader;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /** Kept only; installing applies to apk files, which the share files are not. */
        public Builder autoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public Builder group(String group) {
            this.group = group;
            return this;
        }

        public Builder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Starts the download and returns its id.
         */
        public int download() {
            Task task = new Task(downloader, downloader.getDownloadId(url, savePath), this);
            downloader.tasks.put(task.id, task);
            downloader.executor.execute(task::run);
            return task.id;
        }
    }

    private static class Task {

        private final Downloader downloader;
        private final int id;
        private final Builder request;
        private final File file;
        volatile boolean canceled;

        Task(Downloader downloader, int id, Builder request) {
            this.downloader = downloader;
            this.id = id;
            this.request = request;
            this.file = new File(request.savePath, request.name);
        }

        private DownloadInfo info(long cur, long total) {
            return new DownloadInfo(id, request.url, file.getPath(), cur, total);
        }

        private void post(Consumer<DownloadListener> call) {
            if (request.listener != null) {
                downloader.mainHandler.post(() -> call.accept(request.listener));
            }
        }

        void run() {
            post(l -> l.onPrepare(info(0, -1)));
            DownloadException error = null;
            for (int attempt = 0; attempt <= request.retryCount && !canceled; attempt++) {
                if (attempt == 0) {
                    post(l -> l.onFirstStart(info(0, -1)));
                } else {
                    final DownloadException retryError = error;
                    post(l -> l.onRetry(info(0, -1), retryError));
                }
                post(l -> l.onStart(info(0, -1)));
                try {
                    final long size = transfer();
                    if (!canceled) {
                        downloader.tasks.remove(id, this);
                        post(l -> l.onSuccessed(info(size, size)));
                        post(l -> l.onFirstSuccess(info(size, size)));
                        return;
                    }
                } catch (IOException | RuntimeException e) {
                    // a bad or non-http url fails like a network error
                    error = new DownloadException(e.getMessage(), e);
                }
            }
            file.delete();
            downloader.tasks.remove(id, this);
            if (canceled) {
                post(l -> l.onCanceled(info(0, -1)));
            } else {
                final DownloadException failure = error;
                post(l -> l.onFailed(info(0, -1), failure));
            }
        }

        /**
         * One attempt: writes the response body to the file and returns its length. Stops early
         * when canceled.
         */
        private long transfer() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + request.url);
                }
                final long total = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    long cur = 0;
                    int percent = -1;
                    byte[] buffer = new byte[8192];
                    int read = 0;
                    while (!canceled && read != -1) {
                        if (read > 0) {
                            out.write(buffer, 0, read);
                            cur += read;
                        }
                        // without a known total no progress is reported
                        if (total > 0 && (int) (cur * 100 / total) != percent) {
                            percent = (int) (cur * 100 / total);
                            final long now = cur;
                            post(l -> l.onProgress(info(now, total)));
                        }
                        read = in.read(buffer);
                    }
                    return cur;
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
