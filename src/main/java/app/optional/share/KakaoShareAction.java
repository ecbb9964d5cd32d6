/*
 * Adapts IntentShareChannelBase to Kakao. doShare runs the inherited tryShare, and both
 * availability and the target package come from KakaoChannelDepend.PACKAGE_NAME. Combined
 * text-plus-image shares are declined.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.IntentShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * 实现基于 kakao 的 IntentShare能力
 */
public class KakaoShareAction extends IntentShareChannelBase {
    public KakaoShareAction(Context context) {
        super(context);
    }

    @Override
    public boolean doShare(ShareContent2 shareModel) {
        return tryShare(shareModel);
    }

    /**
     * Declines any combined text-and-image share and records 10030 in the inherited errorCode
     * field.
     */
    @Override
    protected boolean shareTextImage(Context context, ShareContent2 shareModel) {
        errorCode = 10030;
        return false;
    }

    /**
     * Availability is the install check for the Kakao package only.
     */
    @Override
    public boolean isAvailable() {
        return ShareAppUtil.isAppInstalled(KakaoChannelDepend.PACKAGE_NAME);
    }

    @Override
    protected String getPackageName() {
        return KakaoChannelDepend.PACKAGE_NAME;
    }
}
