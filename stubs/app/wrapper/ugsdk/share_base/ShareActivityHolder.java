// Stand-in for the share SDK's activity holder (own code).
package app.wrapper.ugsdk.share_base;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.depend.IShareKeyConfig;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity of the current share, and answers the channel keys of the key config.
 */
public class ShareActivityHolder {
    private static final ShareActivityHolder INSTANCE = new ShareActivityHolder();
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static ShareActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public String getTwitterConsumerKey() {
        IShareKeyConfig keys = keyConfig();
        return keys == null ? null : keys.getTwitterConsumerKey();
    }

    public String getTwitterConsumerSecret() {
        IShareKeyConfig keys = keyConfig();
        return keys == null ? null : keys.getTwitterConsumerSecret();
    }

    /**
     * The Messenger page id.
     */
    public String getPageId() {
        IShareKeyConfig keys = keyConfig();
        return keys == null ? null : keys.getMessengerPageId();
    }

    private static IShareKeyConfig keyConfig() {
        ShareSdkConfig config = ShareSdkInitializer.getConfig();
        return config == null ? null : config.getKeyConfig();
    }
}
