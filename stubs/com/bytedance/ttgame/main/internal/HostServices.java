// Stand-in for the host game SDK's own implementations of the services it registers for modules.
package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.secure.api.ISecureService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's services. Whatever a module sends them is kept in {@link #EVENTS} and printed.
 */
public class HostServices implements IMainInternalService, IGameSdkConfigService, ISdkMonitorLogService, ISecureService {

    /**
     * One thing a module sent the host: kind (sendLog, applog, monitor, secure, ...), name, data.
     */
    public record Event(String kind, String name, String data) {
        @Override
        public String toString() {
            return kind + " " + name + (data == null ? "" : " " + data);
        }
    }

    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public SdkConfig sdkConfig;
    public Context appContext;
    public String loginWay;
    public String awemeName;

    public static void record(String kind, String name, Object data) {
        Event event = new Event(kind, name, data == null ? null : String.valueOf(data));
        EVENTS.add(event);
        System.out.println("[host] " + event);
    }

    /**
     * Registers a new host for every service interface it implements.
     */
    public static HostServices register(Context appContext, SdkConfig sdkConfig) {
        HostServices host = new HostServices();
        host.appContext = appContext;
        host.sdkConfig = sdkConfig;
        ModuleManager.INSTANCE.registerService(IMainInternalService.class, host);
        ModuleManager.INSTANCE.registerService(IGameSdkConfigService.class, host);
        ModuleManager.INSTANCE.registerService(ISdkMonitorLogService.class, host);
        ModuleManager.INSTANCE.registerService(ISecureService.class, host);
        return host;
    }

    @Override
    public void sendLog(String event, JSONObject params) {
        record("sendLog", event, params);
    }

    @Override
    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public String getLoginWay() {
        return loginWay;
    }

    @Override
    public String getAwemeName() {
        return awemeName;
    }

    @Override
    public IModuleLogger newModuleLogger(String tag) {
        return (key, message) -> record("monitor", tag + ":" + key, message);
    }

    @Override
    public void reportNow(String scene) {
        record("secure", "reportNow", scene);
    }
}
