// Stand-in for the host game SDK's IGameSdkConfigService: the login settings of the host.
package com.bytedance.ttgame.main.internal;

public interface IGameSdkConfigService {
    String getLoginWay();

    String getAwemeName();
}
