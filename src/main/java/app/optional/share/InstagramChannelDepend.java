/*
 * Describes the Instagram channel to the share SDK: its icon, its label from string resources and
 * its package name. It also gives a filter flag that is the negation of
 * ShareAppUtil.isAppInstalled for that package. When the channel is picked, it creates an
 * InstagramShareChannel to do the actual share.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper.ugsdk.share_base.ShareAppUtil;

/**
 * 提供 instagram 渠道能力信息
 */
public class InstagramChannelDepend implements IShareChannelDepend {
    public static final String PACKAGE_NAME ="com.instagram.android";
    /**
     * Set at construction and used only by getChannelName; getChannel uses the context passed to
     * it instead.
     */
    private Context mContext;

    public InstagramChannelDepend(Context context) {
        mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new InstagramShareChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_instagram;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_instagram_share);
    }

    @Override
    public IShareHandler getChannelHandler() {
        // Returns null, so this channel supplies no activity-result handler; of these channels
        // only Facebook and Messenger supply one.
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    /**
     * Checked on every call rather than cached, so it follows the current install state of
     * PACKAGE_NAME.
     */
    @Override
    public boolean needFiltered() {
        return !ShareAppUtil.isAppInstalled(PACKAGE_NAME);
    }
}
