/*
 * Exposes TwitterShare as a share channel: share returns TwitterShare.doShare directly. isEnable
 * is fixed at true, so no install check happens here and TwitterShare's own paths deal with a
 * missing app.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.ShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareContent2;

public class TwitterShareWrapper extends ShareChannelBase {

    public TwitterShareWrapper(Context context) {
        super(context);
        shareAction = new TwitterShare(context);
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
