/*
 * Instagram share channel that delegates to InstagramShareAction and allows a share only when that
 * action reports itself available.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareToastUtil;

/**
 * 提供 instagram 分享渠道能力
 */
public class InstagramShareChannel extends ShareChannelBase {
    public InstagramShareChannel(Context context) {
        super(context);
        shareAction = new InstagramShareAction(context);
    }

    @Override
    public boolean share(ShareContent2 shareModel) {
        // When the action is missing or unavailable, the share fails before delegation: 10011 goes
        // through reportShareError and a not-installed toast is shown.
        if (!isEnable()) {
            reportShareError(10011, shareModel);
            ShareToastUtil.showToast(context, 202, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_instagram_not_install);
            return false;
        }
        return shareAction.doShare(shareModel);
    }

    @Override
    public boolean isEnable() {
        return shareAction != null && shareAction.isAvailable();
    }
}
