/*
 * Passes every download event from the game-center listener interface on to the wrapped share SDK
 * listener, one to one, with the same arguments and nothing changed.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;
import com.bytedance.ug.sdk.share.api.callback.OnDownloadListener;

/**
 * 分享 -> 游戏中心 下载回调适配器
 */
public class DownloadListenerAdapter implements OnTTDownloadListener {
    /**
     * Every method calls this without a null check, so it must be non-null.
     */
    private final OnDownloadListener listener;

    public DownloadListenerAdapter(OnDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    @Override
    public void onSuccessed() {
        listener.onSuccessed();
    }

    @Override
    public void onFailed(Exception e) {
        listener.onFailed(e);
    }

    @Override
    public void onCanceled() {
        listener.onCanceled();
    }
}
