/*
 * Registers the tweet channel with the share panel. It supplies the icon and a localized name, and
 * builds a TwitterShareWrapper for each getChannel call to carry out shares. It asks for the
 * channel to be filtered out when the package in PACKAGE_NAME is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper.ugsdk.share_base.ShareAppUtil;

public class TwitterChannelDepend implements IShareChannelDepend {

    /**
     * TwitterShare also reads this for its package name and its install check, so the panel filter
     * and the share paths test the same package.
     */
    public static final String PACKAGE_NAME = "com.twitter.android";
    /**
     * Used only to resolve the channel name string; getChannel builds the wrapper from its own
     * context argument.
     */
    private Context mContext;

    public TwitterChannelDepend(Context context) {
        mContext = context;
    }

    public IShare getChannel(Context context) {
        return new TwitterShareWrapper(context);
    }

    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_twitter;
    }

    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_twitter_share);

    }

    public IShareHandler getChannelHandler() {
        // No handler is supplied for this channel.
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        // Returns true, meaning hide the channel, when the package is missing.
        return !ShareAppUtil.isAppInstalled(PACKAGE_NAME);
    }
}
