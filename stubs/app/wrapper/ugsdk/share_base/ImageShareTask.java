// Stand-in for the share SDK's image task: local images, saved bitmaps and downloaded images.
package app.wrapper.ugsdk.share_base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.ExposedPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.OnDownloadListener;
import com.bytedance.ug.sdk.share.api.callback.RequestPermissionsCallback;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.depend.IShareDownloadConfig;
import com.bytedance.ug.sdk.share.api.depend.ISharePermissionConfig;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareBitmapCallback;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Consumer;

/**
 * Gets a share image as a file or a bitmap. Files go to the share folder, which the target app
 * can read; writing there first needs the storage permission from the permission config.
 */
public class ImageShareTask {

    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * True for an existing file path; urls and missing files are not local.
     */
    public boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path) && !ShareUrlUtil.isRemoteUrl(path) && new File(path).exists();
    }

    /**
     * Writes the bitmap as a PNG into the share folder and returns its path. Returns "" when it
     * could not write, also when the storage permission is not granted yet (it is not requested
     * here, as this call cannot wait).
     */
    public String saveImage(Bitmap bitmap) {
        ISharePermissionConfig permissionConfig = ShareSdkInitializer.getConfig().getPermissionConfig();
        if (bitmap == null || (permissionConfig != null
                && !permissionConfig.hasPermission(ShareSdkInitializer.getApplication(), PERMISSION))) {
            return "";
        }
        File file = new File(shareFolder(), "image_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : "";
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Downloads content.getImageUrl() into the share folder and hands its path to the callback.
     * With showLoading the request's panel callback (or else a progress dialog) shows loading
     * while it runs.
     */
    public void downloadImage(ShareContent2 content, final ImageShareCallback callback, boolean showLoading) {
        download(content, content.getImageUrl(), ".png", showLoading, path -> {
            if (path != null) {
                callback.onShareSuccess(path);
            } else {
                callback.onShareFailed();
            }
        });
    }

    /**
     * The content's bitmap, else the image at its imageUrl: a local file or a download.
     */
    public void execute(ShareContent2 content, final ImageShareBitmapCallback callback) {
        if (content.getImage() != null) {
            callback.onShareSuccess(content.getImage());
        } else if (TextUtils.isEmpty(content.getImageUrl())) {
            callback.onShareFailed();
        } else if (isLocalPath(content.getImageUrl())) {
            decode(content.getImageUrl(), callback);
        } else {
            downloadImage(content, new ImageShareCallback() {
                @Override
                public void onShareSuccess(String path) {
                    decode(path, callback);
                }

                @Override
                public void onShareFailed() {
                    callback.onShareFailed();
                }
            }, true);
        }
    }

    private static void decode(String path, ImageShareBitmapCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            callback.onShareSuccess(bitmap);
        } else {
            callback.onShareFailed();
        }
    }

    static File shareFolder() {
        Application app = ShareSdkInitializer.getApplication();
        File folder = app.getExternalFilesDir("share");
        if (folder == null) {
            folder = new File(app.getCacheDir(), "share");
        }
        folder.mkdirs();
        return folder;
    }

    /**
     * Downloads url through the download config into the share folder, once the storage
     * permission is there. done gets the file path, or null when it failed, was denied or was
     * canceled. The content's callback hears the permission and download events.
     */
    static void download(final ShareContent2 content, final String url, String defaultExtension,
            final boolean showLoading, final Consumer<String> done) {
        ISharePermissionConfig permissionConfig = ShareSdkInitializer.getConfig().getPermissionConfig();
        if (permissionConfig == null
                || permissionConfig.hasPermission(ShareSdkInitializer.getApplication(), PERMISSION)) {
            startDownload(content, url, defaultExtension, showLoading, done);
            return;
        }
        final ShareEventCallback events = content.getEventCallBack();
        if (events != null) {
            events.onPermissionEvent(SharePermissionType.SHOW, content, PERMISSION);
        }
        permissionConfig.requestPermissions(ShareActivityHolder.getInstance().getTopActivity(),
                new String[]{PERMISSION}, content, new RequestPermissionsCallback() {
                    @Override
                    public void onGranted() {
                        if (events != null) {
                            events.onPermissionEvent(SharePermissionType.GRANTED, content, PERMISSION);
                        }
                        startDownload(content, url, defaultExtension, showLoading, done);
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (events != null) {
                            events.onPermissionEvent(SharePermissionType.DENIED, content, permission);
                        }
                        done.accept(null);
                    }
                });
    }

    private static void startDownload(final ShareContent2 content, final String url, String defaultExtension,
            boolean showLoading, final Consumer<String> done) {
        final IShareDownloadConfig downloadConfig = ShareSdkInitializer.getConfig().getDownloadConfig();
        if (downloadConfig == null) {
            done.accept(null);
            return;
        }
        // the file is named after the url, keeping its extension when it has one
        String segment = Uri.parse(url).getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        final String fileName = Integer.toHexString(url.hashCode())
                + (dot >= 0 ? segment.substring(dot) : defaultExtension);
        final String folderPath = shareFolder().getPath();

        final ExposedPanelActionCallback loading = showLoading
                ? ShareCallbackHolder.getInstance().getPanelActionCallback() : null;
        ProgressDialog dialog = null;
        Activity activity = ShareActivityHolder.getInstance().getTopActivity();
        if (showLoading && (loading == null || !loading.showLoading()) && activity != null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(d -> downloadConfig.onCancelDownload(content, fileName, folderPath, url));
            dialog.show();
        }
        final ProgressDialog progressDialog = dialog;
        final ShareEventCallback events = content.getEventCallBack();

        downloadConfig.onDownloadFile(content, fileName, folderPath, url, new OnDownloadListener() {
            // the downloader may report a start more than once
            private boolean started;

            @Override
            public void onStart() {
                if (!started && events != null) {
                    events.onDownloadEvent(ShareDownloadStatus.START, url, content);
                }
                started = true;
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccessed() {
                finish(ShareDownloadStatus.SUCCESS, new File(folderPath, fileName).getPath());
            }

            @Override
            public void onFailed(Exception e) {
                finish(ShareDownloadStatus.FAILED, null);
            }

            @Override
            public void onCanceled() {
                finish(ShareDownloadStatus.CANCELED, null);
            }

            private void finish(ShareDownloadStatus status, String path) {
                if (loading != null) {
                    loading.dismissLoading();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (events != null) {
                    events.onDownloadEvent(status, url, content);
                }
                done.accept(path);
            }
        });
    }
}
