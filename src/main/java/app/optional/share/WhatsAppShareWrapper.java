/*
 * Fronts WhatsAppShare. share checks isEnable first: if the app is missing, it reports 10011 and
 * shows the not-installed toast instead of sharing. Otherwise it returns WhatsAppShare.doShare's
 * result.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareToastUtil;

public class WhatsAppShareWrapper extends ShareChannelBase {

    public WhatsAppShareWrapper(Context context) {
        super(context);
        shareAction = new WhatsAppShare(context);
    }


    @Override
    public boolean share(ShareContent2 shareContent) {
        // Runs before doShare, so WhatsAppShare is reached only when the install check passed at
        // this moment.
        if (!isEnable()) {
            reportShareError(10011, shareContent);
            ShareToastUtil.showToast(this.context, 209, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_whatsapp_not_install);
            return false;
        }

        return shareAction.doShare(shareContent);
    }

    @Override
    public boolean isEnable() {
        // False also when shareAction is null, so share never calls doShare on a null action.
        return shareAction != null && shareAction.isAvailable();
    }
}
