// Stand-in for the host's Douyin publishing service, the core that performs behind (silent) shares.
package com.bytedance.ttgame.core;

import android.app.Activity;

import com.bytedance.ttgame.main.internal.HostServices;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;

import app.optional.share.ShareCoreHolder;

/**
 * A plain publishing service: it records the request and reports success through the model's
 * event callback.
 */
public class BehindShareCore implements ShareCoreHolder.Core {

    @Override
    public void shareContentBehind(Activity activity, TTShareModel model, boolean withAnchor) {
        HostServices.record("behindShare", String.valueOf(model.getShareType()), "withAnchor=" + withAnchor + " " + model);
        model.getEventCallBack().onShareResultEvent(new TTShareResult(10000, model.getShareType()));
    }
}
