/*
 * Registers the Vk channel with the share panel. It supplies the icon and a localized name, and
 * builds a new VkShareWrapper for each getChannel call. It asks for the channel to be hidden when
 * the package in PACKAGE_NAME is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper.ugsdk.share_base.ShareAppUtil;

public class VkChannelDepend implements IShareChannelDepend {

    /**
     * VkShare reads the same constant, so the panel filter and the share's install check test one
     * package.
     */
    public static final String PACKAGE_NAME = "com.vkontakte.android";
    private Context mContext;

    public VkChannelDepend(Context context) {
        mContext = context;
    }

    /**
     * The wrapper is built from the context passed here; mContext only serves getChannelName.
     */
    public IShare getChannel(Context context) {
        return new VkShareWrapper(context);
    }

    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_vk;
    }

    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_vk_share);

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
        // Returns true to hide the channel when the package is absent.
        return !ShareAppUtil.isAppInstalled(PACKAGE_NAME);
    }
}
