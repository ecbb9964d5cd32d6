package com.bytedance.ttgame.module.share.api.depend;

/**
 * Configuration the share SDK is initialized with.
 */
public interface ITTShareConfig {

    TTShareAppConfig getAppConfig();

    TTShareKeyConfig getKeyConfig();
}
