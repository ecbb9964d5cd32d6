// Stand-in for the share SDK's extra share parameters (own code).
package app.wrapper.ugsdk.share_base;

import g.wrapper.ugsdk.share_tiktok.TikTokShareParams;

/**
 * Keeps the TikTok parameters handed to it and gives them back as the content's extra.
 */
public class ShareExtraParams implements TikTokShareCallback {
    private Object extra;

    @Override
    public void onParamsReady(TikTokShareParams params) {
        extra = params;
    }

    public Object getExtra() {
        return extra;
    }
}
