/*
 * Describes the Messenger channel to the share SDK: icon, label, package name, a filter flag that
 * is the negation of ShareAppUtil.isAppInstalled, and a MessengerShareChannel for the share.
 * Unlike the Instagram, Kakao, Line and Snapchat descriptions, it returns a handler:
 * MessengerShareHandler, which forwards activity results to the CallbackManager registered by
 * MessengerShareAction.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper.ugsdk.share_base.ShareAppUtil;

/**
 * 提供 messenger 渠道能力信息
 */
public class MessengerChannelDepend implements IShareChannelDepend {
    public static final String PACKAGE_NAME ="com.facebook.orca";
    private Context mContext;

    public MessengerChannelDepend(Context context) {
        mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new MessengerShareChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_messenger;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_messenger_share);
    }

    /**
     * Creates a new handler on each call; the handler holds no state and reads the CallbackManager
     * from MessengerCallbackHolder only when a result arrives.
     */
    @Override
    public IShareHandler getChannelHandler() {
        return new MessengerShareHandler();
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
