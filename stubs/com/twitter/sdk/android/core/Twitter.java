// Stand-in for Twitter Kit's Twitter (com.twitter.sdk.android:twitter-core), which no registry here serves.
package com.twitter.sdk.android.core;

/**
 * Keeps the kit's configuration for the process.
 */
public class Twitter {
    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
