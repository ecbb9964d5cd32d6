// Stand-in for the host game SDK's IMainInternalService: event log, config and app context for modules.
package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;

import org.json.JSONObject;

public interface IMainInternalService {
    void sendLog(String event, JSONObject params);

    SdkConfig getSdkConfig();

    Context getAppContext();
}
