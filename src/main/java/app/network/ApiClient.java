package app.network;

import d.i.e.k_2;

import java.util.concurrent.TimeUnit;

import q.e0;

import t.b0;
import t.g0.a.g_2;

import video.downloader.freevideodownloader.api.ServicesAPI;

/**
 * retrofit is static and built only on the first constructor call. Later instances build their own
 * client, but services() keeps using the first one.
 */
public class ApiClient {
    public static final ApiClient instance = new ApiClient();
    public static b0 retrofit;

    public ServicesAPI services() {
        return retrofit.b(ServicesAPI.class);
    }

    public ApiClient() {
        q.q0.a logging = new q.q0.a();
        logging.b_3 = q.q0.a.a_2.BODY;
        e0.a client = new e0.a();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // All three timeouts are set to 2 minutes.
        client.z = q.p0.c.b("timeout", 2, timeUnit);
        client.y = q.p0.c.b("timeout", 2, timeUnit);
        client.A = q.p0.c.b("timeout", 2, timeUnit);
        client.a(new ResponseLogger(this));
        client.a(logging);

        e0 okclient = new e0(client);

        if (retrofit == null) {
            k_2 gson = new k_2();

            b0.b retroBuilder = new b0.b();
            retroBuilder.a("https://www.instagram.com/");
            retroBuilder.d.add(new t.h0.a.a(gson));
            retroBuilder.e.add(new g_2(null, false));
            retroBuilder.c(okclient);

            retrofit = retroBuilder.b();
        }
    }
}
