package com.bytedance.ttgame.module.share.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;

/**
 * The share module's service, as the host sees it.
 */
public interface IShareService {

    void onInit(Context app, @NonNull SdkConfig sdkConfig);

    /**
     * Shows the share panel for the given content.
     */
    void showPanel(Activity activity, TTPanelContent params);

    /**
     * Shares straight to the model's channel, without a panel.
     */
    void share(Activity activity, TTShareModel params);

    boolean shareBehindEnable();

    /**
     * Shares game-center data, through the panel when showPanel is true.
     */
    void shareContent(TTShareData builderData, boolean showPanel);

    void shareContentSilent(TTShareData shareData, boolean withAnchor);

    void shareContentBehind(Activity activity, TTShareModel params, boolean withAnchor);

    /**
     * To be called from the activity's onActivityResult.
     */
    void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * To be called from the activity's onRequestPermissionsResult.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
