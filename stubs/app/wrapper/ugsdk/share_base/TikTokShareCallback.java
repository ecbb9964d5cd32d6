// Stand-in for the share SDK's TikTok parameters callback (own code).
package app.wrapper.ugsdk.share_base;

import g.wrapper.ugsdk.share_tiktok.TikTokShareParams;

/**
 * Receives the TikTok parameters built for a share.
 */
public interface TikTokShareCallback {
    void onParamsReady(TikTokShareParams params);
}
