// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private TwitterApiClient apiClient;

    private TwitterCore() {
    }

    public static synchronized TwitterCore getInstance() {
        if (Twitter.config == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    /** The client of the configured app, made on first use. */
    public synchronized TwitterApiClient getApiClient() {
        // Always app-only here; Twitter Kit uses the active user session when one exists.
        if (apiClient == null) {
            apiClient = new TwitterApiClient(Twitter.config);
        }
        return apiClient;
    }
}
