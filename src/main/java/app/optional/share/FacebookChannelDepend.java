/*
 * Describes the Facebook share channel to the share SDK. It creates a FacebookShareChannel to run
 * shares and a FacebookShareHandler to receive activity results. It also supplies the icon and
 * localized name, and asks for the channel to be filtered out when the Facebook app package is not
 * installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper.ugsdk.share_base.ShareAppUtil;

public class FacebookChannelDepend implements IShareChannelDepend {
    /**
     * Kept from construction and used only to resolve the channel name string; getChannel uses its
     * own context argument instead.
     */
    private Context mContext;
    public static final String PACKAGE_NAME = "com.facebook.katana";

    public FacebookChannelDepend(Context context) {
        this.mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new FacebookShareChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_facebook;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public IShareHandler getChannelHandler() {
        return new FacebookShareHandler();
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        return !ShareAppUtil.isAppInstalled(PACKAGE_NAME);
    }

}
