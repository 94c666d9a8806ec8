// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core;

import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.twitter.sdk.android.core.services.StatusesService;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * REST API 1.1 client of one app. Each request carries the app-only bearer token, which is asked
 * for once (POST oauth2/token with the consumer key and secret) before the first request.
 */
public class TwitterApiClient {
    static final String API_BASE = "https://api.twitter.com/";
    private final StatusesService statusesService;

    TwitterApiClient(TwitterConfig config) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AppOnlyAuth(config)).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        statusesService = retrofit.create(StatusesService.class);
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }

    static final class AppOnlyAuth implements Interceptor {
        private final TwitterConfig config;
        private final OkHttpClient tokenClient = new OkHttpClient();
        private String bearer;

        AppOnlyAuth(TwitterConfig config) {
            this.config = config;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Sends only the app bearer; Twitter Kit's guest auth also sends an x-guest-token
            // header obtained from guest/activate.
            Request request = chain.request().newBuilder().header("Authorization", "Bearer " + bearer()).build();
            return chain.proceed(request);
        }

        /** The bearer token, asked for on first use; a refused request fails the call. */
        private synchronized String bearer() throws IOException {
            // A failed exchange leaves bearer null, so the next request asks again; a token, once
            // got, is never renewed, whereas Twitter Kit refreshes its guest token after a 401.
            if (bearer == null) {
                TwitterAuthConfig auth = config.twitterAuthConfig;
                String credentials = URLEncoder.encode(auth.consumerKey, "UTF-8") + ":" + URLEncoder.encode(auth.consumerSecret, "UTF-8");
                Request request = new Request.Builder()
                        .url(API_BASE + "oauth2/token")
                        .header("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                        .post(new FormBody.Builder().add("grant_type", "client_credentials").build())
                        .build();
                try (Response response = tokenClient.newCall(request).execute()) {
                    if (config.debug && config.logger != null) {
                        config.logger.log(Log.DEBUG, "oauth2/token: HTTP " + response.code());
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("oauth2/token: HTTP " + response.code());
                    }
                    JsonObject token = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (!token.has("access_token")) {
                        throw new IOException("oauth2/token: no access_token");
                    }
                    bearer = token.get("access_token").getAsString();
                }
            }
            return bearer;
        }
    }
}
