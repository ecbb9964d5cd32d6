// Stand-in for the share SDK's channel key config (own code).
package com.bytedance.ug.sdk.share.api.depend;

/**
 * Channel keys the SDK hands to its channels.
 */
public interface IShareKeyConfig {
    String getTwitterConsumerKey();

    String getTwitterConsumerSecret();

    String getMessengerPageId();
}
