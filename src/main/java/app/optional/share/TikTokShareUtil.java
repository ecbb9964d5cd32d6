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
    public static void shareToTikTok(String shareType, ArrayList<String> shareHashtagList,
                                     TTDYMicroAppInfo ttDYMicroAppInfo, TTDYAnchorAppInfo ttDYAnchorAppInfo, TikTokShareCallback callback) {
        TikTokShareParams params = new TikTokShareParams();

        // An empty shareType leaves the extra params unset rather than setting an empty string.
        if (!TextUtils.isEmpty(shareType)) {
            params.setExtraParams(shareType);
        }

        // Fields are copied one by one from the game-side type to the TikTok SDK type.
        if (ttDYMicroAppInfo != null) {
            final MicroAppInfo microAppInfo = new MicroAppInfo();
            microAppInfo.setAppId(ttDYMicroAppInfo.getAppId());
            microAppInfo.setAppTitle(ttDYMicroAppInfo.getAppTitle());
            microAppInfo.setDescription(ttDYMicroAppInfo.getDescription());
            microAppInfo.setAppUrl(ttDYMicroAppInfo.getAppUrl());
            params.setMicroAppInfo(microAppInfo);
        }

        // Set even when null, so a null list passes through unchanged.
        params.setHashTag(shareHashtagList);

        // Without a callback the built params are discarded.
        if (callback != null) {
            callback.onParamsReady(params);
        }
    }

    /**
     * Reverse of shareToTikTok: copies extras, hashtags and micro-app info from TikTokShareParams
     * onto the builder. Any other object type is ignored.
     */
    public static void applyTikTokExtras(TTShareModel.Builder builder, Object tiktokExtraParams) {
        if (tiktokExtraParams == null || !(tiktokExtraParams instanceof TikTokShareParams)) {
            return;
        }

        TikTokShareParams tikTokShareParams = (TikTokShareParams) tiktokExtraParams;
        builder.setExtraParams(tikTokShareParams.getExtraParams());
        builder.setHashTag(tikTokShareParams.getHashTag());

        MicroAppInfo sdk4aMicroAppInfo = tikTokShareParams.getMicroAppInfo();
        if (sdk4aMicroAppInfo != null) {
            TTDYMicroAppInfo ttInfo = new TTDYMicroAppInfo();
            ttInfo.setAppId(sdk4aMicroAppInfo.getAppId());
            ttInfo.setAppTitle(sdk4aMicroAppInfo.getAppTitle());
            ttInfo.setDescription(sdk4aMicroAppInfo.getDescription());
            ttInfo.setAppUrl(sdk4aMicroAppInfo.getAppUrl());
            builder.setTTDYMicroAppInfo(ttInfo);
        }
    }
}
