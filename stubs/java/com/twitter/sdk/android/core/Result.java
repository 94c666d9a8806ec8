// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core;

/** A successful answer: the parsed body. */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
