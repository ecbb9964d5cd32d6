package app.optional.share;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the core that performs behind shares; the host sets it.
 */
public class ShareCoreHolder {
    public static final AtomicReference<Core> delegate = new AtomicReference<>();

    public interface Core {
        void shareContentBehind(Activity activity, TTShareModel model, boolean withAnchor);
    }
}
