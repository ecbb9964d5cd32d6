/*
 * Implements the game SDK's share service on top of the share SDK wrapper. onInit parses the
 * "share" section of the raw config into the static shareConfig; only in the main process with
 * sharing enabled does it build a ShareSdkConfig from adapters and initialize the SDK. Panel and
 * direct shares both normalize the model with setDefaultStrategy, reject Messenger H5 shares that
 * lack a thumbnail, hand a converted request to ShareSdkInitializer and log it. Background shares
 * wrap the caller's event callback for logging and proceed only on the channel isToutiaoChannel
 * accepts; activity and permission results are forwarded on.
 */
package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTShareConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.entity.TTShareStatus;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.bytedance.ug.sdk.share.api.callback.ExposedPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.IExecuteListener;
import com.google.gson.Gson;

import app.optional.share.ShareCoreHolder;
import app.optional.share.ShareConfig;
import app.optional.share.ShareConfigAdapter;
import app.optional.share.TTShareDownloadConfigImpl;
import app.optional.share.ShareNetConfigAdapter;
import app.optional.share.ShareLogConfigAdapter;
import app.optional.share.ShareSdkConfigAdapter;
import app.optional.share.ShareAppInfoAdapter;
import app.optional.share.ShareDownloadConfigAdapter;
import app.optional.share.ShareNoopConfig;
import app.optional.share.ShareTokenConfigAdapter;
import app.optional.share.ShareKeyConfigAdapter;
import app.optional.share.ShareUserConfigAdapter;
import app.optional.share.SharePermissionConfigAdapter;
import app.optional.share.ShareContentConverter;
import app.optional.share.TikTokShareUtil;
import g.wrapper.common_business.applog_global.AppLogUtil;
import app.wrapper.ugsdk.share_base.ShareSdkConfig;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareRequestBuilder;
import app.wrapper.ugsdk.share_base.ShareSdkInitializer;

import org.json.JSONObject;

import timber.log.Timber;

public class ShareService implements IShareService {
    public static final String TAG = "gsdk_share_service";
    /**
     * Obtained during class initialization, so the monitor log service has to be available through
     * ModuleManager before ShareService is first loaded.
     */
    public static IModuleLogger moduleLogger = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class).newModuleLogger(TAG);
    /**
     * Set in onInit and shared statically; null when the config has no "share" section.
     */
    public static ShareConfig shareConfig;

    private void init(Application app, ITTShareConfig config) {
        // preInit runs before the config is built; initialize then receives the complete
        // ShareSdkConfig, and the TikTok hook gets the same config last.
        ShareSdkInitializer.preInit(app);
        ShareSdkConfig shareSdkConfig = new ShareSdkConfig
                .Builder()
                .setAppInfo(new ShareAppInfoAdapter(config.getAppConfig()))
                .setDownloadConfig(new ShareDownloadConfigAdapter(new TTShareDownloadConfigImpl()))
                .setKeyConfig(new ShareKeyConfigAdapter(config.getKeyConfig()))
                .setUserConfig(new ShareUserConfigAdapter(new ShareLogConfigAdapter()))
                .setTokenConfig(new ShareTokenConfigAdapter(new ShareNetConfigAdapter()))
                .setNoopConfig(new ShareNoopConfig())
                .setPermissionConfig(new SharePermissionConfigAdapter(new ShareSdkConfigAdapter()))
                .build();
        ShareSdkInitializer.initialize(app, shareSdkConfig);
        TikTokShareUtil.initTikTokShare(app, shareSdkConfig);
    }

    @Override
    public void onInit(Context app, @NonNull SdkConfig sdkConfig) {
        // A missing "share" key yields the string "null", which Gson parses to null, so
        // shareConfig stays null and initialization is skipped.
        shareConfig = new Gson().fromJson(sdkConfig.rawConfig.optString("share", JSONObject.NULL.toString()), ShareConfig.class);
        if (shareConfig != null) {
            // The top-level appId overrides any value parsed from the share section.
            shareConfig.appId = sdkConfig.appId;
        }
        // Runs setup only in the main process and only when the parsed config has enable set; the
        // cast requires the context passed in to be the Application.
        if (ProcessUtils.isInMainProcess(app) && sdkConfig != null && shareConfig != null && shareConfig.enable) {
            moduleLogger.i("init", String.valueOf(shareConfig));
            init((Application) app, new ShareConfigAdapter(shareConfig));
        }
    }

    @Override
    public void showPanel(Activity activity, TTPanelContent params) {
        moduleLogger.i("showPanel", "activity:" + activity + " params:" + params);
        // A null params skips the panel entirely but still sends the share_intent log below.
        if (params != null) {
            setDefaultStrategy(params.shareContent);
            // Outside the channel isToutiaoChannel accepts, the panel is told not to fetch share
            // info regardless of share type.
            if (!isToutiaoChannel()) {
                params.disableGetShareInfo = true;
            }
            // A Messenger H5 share without a thumbnail stops here, after its callback, if any,
            // receives 10023; no panel and no share_intent log follow.
            if (!checkH5ThumbnailUrl(params.shareContent)) {
                return;
            }
            ShareSdkInitializer.showPanel(new ShareContentConverter(params).getPanel());
            // The secure service is asked to report for "share" once the panel has been requested.
            ISecureService secureService = ModuleManager.INSTANCE.getService(ISecureService.class);
            secureService.reportNow("share");
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("share_intent", new JSONObject());
    }

    @Override
    public void share(Activity activity, TTShareModel params) {
        moduleLogger.i("share", "activity:" + activity + " params:" + params);
        // Unlike showPanel, a null activity or model ends the call with no log at all.
        if (activity == null || params == null) {
            return;
        }
        setDefaultStrategy(params);
        if (!checkH5ThumbnailUrl(params)) {
            return;
        }
        // The model is converted with source "direct" and goes through the same showPanel entry as
        // panel shares; the panel action callback returns false from every hook.
        ShareContent2 shareContent = ShareContentConverter.constructShareContent(params, "direct");
        ShareRequestBuilder builder = new ShareRequestBuilder.Builder(activity)
                .setRequestData(params.getRequestData())
                .setPanelId(params.getPanelId())
                .setResourceId(params.getResourceId())
                .setContent(shareContent)
                .setDisableGetShareInfo(params.isDisableGetShareInfo())
                .setFilterChannels(null)
                .setForceUpdate(params.isForceUpdate())
                .setPanelActionCallback(new ExposedPanelActionCallback() {
                    @Override
                    public boolean interceptPanelClick(ShareContent2 shareContent2, IExecuteListener iExecuteListener) {
                        return false;
                    }

                    @Override
                    public boolean showLoading() {
                        return false;
                    }

                    @Override
                    public boolean dismissLoading() {
                        return false;
                    }
                })
                .build();
        ShareSdkInitializer.showPanel(builder);
        ISecureService secureService = ModuleManager.INSTANCE.getService(ISecureService.class);
        secureService.reportNow("share");
        // A JSON error while building the click_share payload is caught and printed, so it cannot
        // undo the share already started.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", TTShareItemType.getChannel(params.getShareType()));
            jsonObject.put("from", "direct");
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("click_share", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shareBehindEnable() {
        // Background sharing is offered when the login way is "douyin" or an aweme name is
        // configured.
        return "douyin".equals(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay()) ||
                !TextUtils.isEmpty(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getAwemeName());
    }

    @Override
    public void shareContent(TTShareData builderData, boolean showPanel) {
        Activity activity = builderData.getActivity();
        // builderData must be non-null because its activity is read first; on either path, a null
        // conversion result aborts silently.
        if (showPanel) { //弹板
            TTPanelContent panelData = ShareContentConverter.toPanelContent(builderData);
            if (panelData == null) {
                return;
            }
            showPanel(activity, panelData);
        } else { //直接分享
            TTShareModel shareModel = ShareContentConverter.buildShareModel(builderData);
            if (shareModel == null) {
                return;
            }
            share(activity, shareModel);
        }
    }

    @Override
    public void shareContentSilent(TTShareData shareData, boolean withAnchor) {
        // Returns silently on null share data or a null converted model, so no event callback
        // fires in either case.
        if (shareData == null) {
            return;
        }
        TTShareModel ttShareModel = ShareContentConverter.buildShareModel(shareData);
        if (ttShareModel == null) {
            return;
        }
        shareContentBehind(shareData.getActivity(), ttShareModel, withAnchor);
    }

    @Override
    public void shareContentBehind(Activity activity, TTShareModel params, boolean withAnchor) {
        moduleLogger.i("shareContentBehind", "activity:" + activity + " params:" + params + " isToutiao:" + isToutiaoChannel() + " withAnchor:" + withAnchor);
        // The wrapper logs each result before forwarding it; without a caller callback, to a no-op one.
        final TTShareEventCallback callback = params.getEventCallBack() != null
                ? params.getEventCallBack() : new TTShareEventCallback.EmptyShareEventCallBack();
        // The model's own callback is replaced, so every later reader of params.getEventCallBack,
        // including the rejection below and the delegate, gets this wrapper.
        params.setEventCallBack(new TTShareEventCallback.EmptyShareEventCallBack() {
            @Override
            public void onShareResultEvent(TTShareResult result) {
                moduleLogger.i("shareContentBehind:result", String.valueOf(result));
                callback.onShareResultEvent(result);

            }

            @Override
            public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel ttShareModel) {
                callback.onDownloadEvent(status, url, ttShareModel);
            }

            @Override
            public void onPermissionGrantedEvent(TTSharePermissionType permission, TTShareModel ttShareModel, String prefixWord) {
                callback.onPermissionGrantedEvent(permission, ttShareModel, prefixWord);
            }

            @Override
            public void onStatusEvent(TTShareStatus shareStatus) {
                callback.onStatusEvent(shareStatus);
            }
        });
        // Only the accepted channel reaches the delegate. Elsewhere the caller's callback
        // synchronously receives result 11003 and an explanatory message through the wrapper.
        if (isToutiaoChannel()) {
            ShareCoreHolder.delegate.get().shareContentBehind(activity, params, withAnchor);
        } else {
            TTShareResult shareResult = new TTShareResult(11003, params.getShareType());
            shareResult.errorMsg = "only channel toutiao can share behind";
            params.getEventCallBack().onShareResultEvent(shareResult);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", TTShareItemType.getChannel(params.getShareType()));
            jsonObject.put("from", "direct");
            // This path logs mgame_click_share through AppLogUtil, while share logs click_share
            // through the main service; the log is sent whether or not the share was rejected.
            AppLogUtil.logEvent("mgame_click_share", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkH5ThumbnailUrl(TTShareModel params) {
        if (params == null) {
            return false;
        }
        boolean shareCheck = true;
        // Only the Messenger H5 combination is checked: a null thumbnail URL fails with 10023,
        // sent to the callback if one exists, while an empty string passes.
        if (params.getShareType() == TTShareItemType.MESSENGER && TTShareContentType.H5 == params.getShareContentType() && params.getThumbnailUrl() == null) {
            if (params.getEventCallBack() != null) {
                TTShareResult shareResult = new TTShareResult(10023, params.getShareType());
                params.getEventCallBack().onShareResultEvent(shareResult);
            }
            Timber.e("ThumbnailUrl is null");
            shareCheck = false;
        }
        return shareCheck;
    }

    @Override
    public void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data) {
        ShareSdkInitializer.handleShareResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionMediator.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }


    /**
     * Fills defaults only off the accepted channel: non-Douyin shares stop fetching share info,
     * and an empty strategy becomes "sdk" for Douyin or "sys" otherwise. Example: a Messenger
     * model with no strategy on another channel ends with share info disabled and strategy "sys";
     * on the accepted channel nothing changes.
     */
    private void setDefaultStrategy(TTShareModel params) {
        if (params == null) {
            return;
        }
        boolean isToutiaoChannel = isToutiaoChannel();
        if (!isToutiaoChannel && params.getShareType() != TTShareItemType.DOUYIN) {
            params.setIsDisableGetShareInfo(true);
        }
        if (!isToutiaoChannel && TextUtils.isEmpty(params.getShareStrategy())) {
            if (params.getShareType() == TTShareItemType.DOUYIN) {
                params.setShareStrategy("sdk");
            } else {
                params.setShareStrategy("sys");
            }
        }
    }

    /**
     * The accepted channel depends on flavor: "bsdkintl" in the CN flavor, "GooglePlay" otherwise;
     * without an SDK config the result is false.
     */
    private boolean isToutiaoChannel() {
        SdkConfig sdkConfig = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig();
        if (sdkConfig != null) {
            String channel = sdkConfig.channel;
            return FlavorUtilKt.isCnFlavor()
                    ? "bsdkintl".equals(channel)
                    : "GooglePlay".equals(channel);
        }
        return false;
    }

}
