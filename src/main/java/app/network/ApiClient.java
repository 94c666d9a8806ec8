/*
 * Builds one shared Retrofit setup for a fixed base URL, using Gson parsing, RxJava 2 call
 * adapters and an OkHttp client with two-minute read, connect and write timeouts. The static
 * instance runs the constructor when the class loads, and services() then creates service proxies
 * from the static retrofit field.
 */
package app.network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.freevideodownloader.api.ServicesAPI;

public class ApiClient {
    public static final ApiClient instance = new ApiClient();
    /**
     * Declared after instance and with no initializer, so the value the constructor stores during
     * class loading is not reset afterwards.
     */
    public static Retrofit retrofit;

    public ServicesAPI services() {
        return retrofit.create(ServicesAPI.class);
    }

    public ApiClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        client.readTimeout(2, timeUnit);
        client.connectTimeout(2, timeUnit);
        client.writeTimeout(2, timeUnit);
        // ResponseLogger is added first, so its proceed call runs the body logger, which logs the
        // raw body before ResponseLogger reads it.
        client.addInterceptor(new ResponseLogger(this));
        client.addInterceptor(logging);

        OkHttpClient okclient = client.build();

        if (retrofit == null) {
            Gson gson = new Gson();

            Retrofit.Builder retroBuilder = new Retrofit.Builder();
            retroBuilder.baseUrl("https://www.instagram.com/");
            retroBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retroBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retroBuilder.client(okclient);

            retrofit = retroBuilder.build();
        }
    }
}
