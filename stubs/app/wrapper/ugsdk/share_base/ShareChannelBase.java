// Stand-in for the share SDK's channel base (own code).
package app.wrapper.ugsdk.share_base;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.share.action.IShareAction;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;

/**
 * A channel: subclasses set shareAction and decide in share() whether to run it.
 */
public abstract class ShareChannelBase implements IShare {
    protected Context context;
    protected IShareAction shareAction;

    public ShareChannelBase(Context context) {
        this.context = context;
    }

    protected void reportShareError(int errorCode, ShareContent2 content) {
        ShareResultEvent.sendFailEvent(errorCode, content);
    }
}
