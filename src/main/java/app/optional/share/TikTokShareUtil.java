/*
 * Converts TikTok share extras between the game's share model types and TikTokShareParams.
 * buildTikTokShareParams assembles params from the extra params, hashtags and micro-app info, then
 * hands them to a callback. applyTikTokExtras copies such params back onto a TTShareModel builder.
 * initTikTokShare does nothing.
 */
package app.optional.share;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.sdk.open.tiktok.base.MicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYAnchorAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import java.util.ArrayList;

import app.wrapper.ugsdk.share_base.ShareSdkConfig;
import app.wrapper.ugsdk.share_base.TikTokShareCallback;
import g.wrapper.ugsdk.share_tiktok.TikTokShareParams;

public class TikTokShareUtil {

    public static void initTikTokShare(Application application, ShareSdkConfig shareSdkConfig) {
    }

    /**
     * 构建抖音分享参数并交给回调
     */
    public static void buildTikTokShareParams(String extraParams, ArrayList<String> shareHashtagList,
                                     TTDYMicroAppInfo ttDYMicroAppInfo, TTDYAnchorAppInfo ttDYAnchorAppInfo, TikTokShareCallback callback) {
        // Built synchronously and delivered once through the callback; with a null callback the
        // params are discarded.
        TikTokShareParams params = new TikTokShareParams();

        // Empty extra params are left unset rather than set to an empty string.
        if (!TextUtils.isEmpty(extraParams)) {
            params.setExtraParams(extraParams);
        }

        // The four micro-app fields are copied one by one into the TikTok SDK's MicroAppInfo; a
        // null input leaves micro-app info unset.
        if (ttDYMicroAppInfo != null) {
            final MicroAppInfo microAppInfo = new MicroAppInfo();
            microAppInfo.setAppId(ttDYMicroAppInfo.getAppId());
            microAppInfo.setAppTitle(ttDYMicroAppInfo.getAppTitle());
            microAppInfo.setDescription(ttDYMicroAppInfo.getDescription());
            microAppInfo.setAppUrl(ttDYMicroAppInfo.getAppUrl());
            params.setMicroAppInfo(microAppInfo);
        }

        // The hashtag list is set unconditionally, whether null or empty.
        params.setHashTag(shareHashtagList);

        if (callback != null) {
            callback.onParamsReady(params);
        }
    }

    /**
     * Reverse of buildTikTokShareParams: copies extras, hashtags and micro-app info from TikTokShareParams
     * onto the builder. Any other object type is ignored.
     */
    public static void applyTikTokExtras(TTShareModel.Builder builder, Object tiktokExtraParams) {
        if (!(tiktokExtraParams instanceof TikTokShareParams)) {
            return;
        }

        TikTokShareParams tikTokShareParams = (TikTokShareParams) tiktokExtraParams;
        // Extras and hashtags are passed to the builder even when null, while micro-app info is
        // copied only when present.
        builder.setExtraParams(tikTokShareParams.getExtraParams());
        builder.setHashTag(tikTokShareParams.getHashTag());

        MicroAppInfo microAppInfo = tikTokShareParams.getMicroAppInfo();
        if (microAppInfo != null) {
            // A fresh TTDYMicroAppInfo receives the same four fields that buildTikTokShareParams
            // copies in the other direction.
            TTDYMicroAppInfo ttInfo = new TTDYMicroAppInfo();
            ttInfo.setAppId(microAppInfo.getAppId());
            ttInfo.setAppTitle(microAppInfo.getAppTitle());
            ttInfo.setDescription(microAppInfo.getDescription());
            ttInfo.setAppUrl(microAppInfo.getAppUrl());
            builder.setTTDYMicroAppInfo(ttInfo);
        }
    }
}
