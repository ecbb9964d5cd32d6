/*
 * Binds the Facebook channel to FacebookShareAction: each share goes straight to doShare, and the
 * channel always reports itself enabled, so installation checks are left to the action.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.ShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareContent2;

public class FacebookShareChannel extends ShareChannelBase {
    public FacebookShareChannel(Context context) {
        super(context);
        shareAction = new FacebookShareAction(context);
    }

    @Override
    public boolean share(ShareContent2 shareContent) {
        return shareAction.doShare(shareContent);
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
