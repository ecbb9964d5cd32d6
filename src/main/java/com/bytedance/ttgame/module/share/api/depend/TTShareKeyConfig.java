/*
 * Holds the channel keys, fixed at construction and stored exactly as given, nulls included;
 * ShareKeyConfigAdapter reads them through the getters.
 */
package com.bytedance.ttgame.module.share.api.depend;

/**
 * Keys of the channels that need them.
 */
public class TTShareKeyConfig {
    private final String twitterConsumerKey;
    private final String twitterConsumerSecret;
    private final String messengerPageId;

    /**
     * Takes the arguments in the order key, secret, page id; the first two are both Strings, so
     * swapping them would compile but mix the keys up.
     */
    public TTShareKeyConfig(String twitterConsumerKey, String twitterConsumerSecret, String messengerPageId) {
        this.twitterConsumerKey = twitterConsumerKey;
        this.twitterConsumerSecret = twitterConsumerSecret;
        this.messengerPageId = messengerPageId;
    }

    public String getTwitterConsumerKey() {
        return twitterConsumerKey;
    }

    public String getTwitterConsumerSecret() {
        return twitterConsumerSecret;
    }

    public String getMessengerPageId() {
        return messengerPageId;
    }
}
