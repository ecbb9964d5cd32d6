// Stand-in for the host game SDK's SdkConfig: the parsed app config the host hands to each module.
package com.bytedance.ttgame.core;

import org.json.JSONObject;

/**
 * The host's config: the whole config JSON, the app id and the release channel.
 */
public class SdkConfig {
    public JSONObject rawConfig;
    public String appId;
    public String channel;
}
