/*
 * Shares content by intent to the package named by InstagramChannelDepend.PACKAGE_NAME. It counts
 * as available whenever that package is installed, and a missing app sets error code 10030 and
 * returns false.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.IntentShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareContent2;

public class InstagramShareAction extends IntentShareChannelBase {
    public InstagramShareAction(Context context) {
        super(context);
    }


    @Override
    public boolean doShare(ShareContent2 shareContent) {
        return tryShare(shareContent);
    }

    /**
     * Overriding this changes the package that isAvailable checks and the intent goes to.
     */
    @Override
    protected String getPackageName() {
        return InstagramChannelDepend.PACKAGE_NAME;
    }

    @Override
    protected boolean onAppNotFound(Context context, ShareContent2 shareContent) {
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Only checks that the package is installed, not whether it can take the given content
        // type.
        return ShareAppUtil.isAppInstalled(getPackageName());
    }
}
