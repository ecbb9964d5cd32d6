package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.IntentShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * WhatsApp channel. Every content type goes through tryShare from the base. isAvailable and
 * getPackageName must name the same package.
 */
public class WhatsAppShare extends IntentShareChannelBase {
    public WhatsAppShare(Context context) {
        super(context);
    }

    @Override
    public boolean doShare(ShareContent2 shareContent) {
        return tryShare(shareContent);
    }

    @Override
    public boolean isAvailable() {
        return ShareAppUtil.isAppInstalled(WhatsAppChannelDepend.PACKAGE_NAME);
    }

    @Override
    protected String getPackageName() {
        return WhatsAppChannelDepend.PACKAGE_NAME;
    }
}
