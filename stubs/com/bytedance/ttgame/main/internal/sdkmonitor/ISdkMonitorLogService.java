// Stand-in for the host game SDK's ISdkMonitorLogService: hands out per-module loggers.
package com.bytedance.ttgame.main.internal.sdkmonitor;

public interface ISdkMonitorLogService {
    IModuleLogger newModuleLogger(String tag);
}
