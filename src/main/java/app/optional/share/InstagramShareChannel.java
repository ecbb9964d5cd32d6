package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.IntentShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareContent2;

public class InstagramShareChannel extends IntentShareChannelBase {
    public InstagramShareChannel(Context context) {
        super(context);
    }


    @Override
    public boolean doShare(ShareContent2 shareContent) {
        return shareByIntent(shareContent);
    }

    /**
     * Overriding this changes the package that isAvailable checks and the intent goes to.
     */
    protected String getInstagramPackage() {
        return "com.instagram.android";
    }

    @Override
    protected String getPackageName() {
        return getInstagramPackage();
    }

    @Override
    protected boolean onAppNotFound(Context context, ShareContent2 shareContent) {
        // A missing app reports code 10030 and fails the share.
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        return ShareAppUtil.isAppInstalled(getInstagramPackage());
    }
}
