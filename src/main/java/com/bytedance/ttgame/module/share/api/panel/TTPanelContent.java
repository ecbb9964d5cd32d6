/*
 * Plain holder with public fields and no logic of its own. The builder fills only the activity,
 * the share content and the panel id. Every other field stays null or false unless it is assigned
 * directly.
 */
package com.bytedance.ttgame.module.share.api.panel;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import org.json.JSONObject;

/**
 * What the share panel shows and shares. Built with {@link TTPanelContentBuilder}.
 */
public class TTPanelContent {
    public Activity activity;
    public String panelId;
    public String resourceId;
    public JSONObject data;
    public boolean disableGetShareInfo;
    public TTShareModel shareContent;
    public OnTTPanelActionCallback onPanelActionCallback;
    public TTPanelItemsCallback panelItemsCallback;
}
