// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core;

import android.util.Log;

/** Writes the client's messages to the Android log at or above its level. */
public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    void log(int priority, String message) {
        if (priority >= logLevel) {
            // The tag is fixed here; Twitter Kit uses the caller's.
            Log.println(priority, "Twitter", message);
        }
    }
}
