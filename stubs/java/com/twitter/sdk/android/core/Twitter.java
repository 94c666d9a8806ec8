// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core;

/** Keeps the configuration the API client is built from. */
public class Twitter {
    static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }
}
