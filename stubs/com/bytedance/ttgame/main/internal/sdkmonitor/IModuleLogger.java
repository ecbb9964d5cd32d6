// Stand-in for the host game SDK's IModuleLogger: a module's monitor log.
package com.bytedance.ttgame.main.internal.sdkmonitor;

public interface IModuleLogger {
    void i(String key, String message);
}
