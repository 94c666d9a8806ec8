/*
 * Rebuilds the g0 taken from chain.request() with two extra header entries, Authorization with a
 * fixed string and content-type application/json, and passes the new g0 on through chain.a. URL,
 * method and body carry over as they are, and the tag map is copied.
 */
package app.network2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import o.o.c.i_2;

import q.a0;
import q.b0;
import q.g0;
import q.j0;
import q.k0;
import q.p0.c;
import q.z;

public final class AuthInterceptor implements b0 {

    public static final app.network2.AuthInterceptor INSTANCE = new app.network2.AuthInterceptor();

    @Override
    public final k0 intercept(b0.a chain) throws IOException {
        g0 request = chain.request();
        Objects.requireNonNull(request);
        i_2.e(request, "request");
        new LinkedHashMap();
        a0 url = request.b;
        String method = request.c_3;
        j0 body = request.e_3;
        Map map = request.f_3;
        Map mutableTags;
        if (!map.isEmpty()) {
            i_2.e(map, "$this$toMutableMap");
            // A non-empty tag map is copied into a new LinkedHashMap, so the new g0 doesn't share
            // the old request's map.
            mutableTags = new LinkedHashMap(map);
        } else {
            mutableTags = new LinkedHashMap();
        }
        // The builder starts from request.d_4.g(), so the two new entries go in alongside what d_4
        // already held.
        z.a builder = request.d_4.g();
        String value = "YOUR_API_TOKEN";
        i_2.e("Authorization", "name");
        i_2.e(value, "value");
        builder.a("Authorization", "YOUR_API_TOKEN");
        i_2.e("content-type", "name");
        i_2.e("application/json", "value");
        builder.a("content-type", "application/json");
        if (url != null) {
            z headers = builder.d();
            byte[] bytes = c.a_4;
            i_2.e(mutableTags, "$this$toImmutableMap");
            Map tags;
            // An empty tag map becomes o.k.i_2.n; a non-empty one is wrapped read-only over a
            // fresh copy.
            if (mutableTags.isEmpty()) {
                tags = o.k.i_2.n;
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(mutableTags));
                i_2.d(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            return chain.a(new g0(url, method, headers, body, tags));
        }
        // Reached only when request.b is null.
        throw new IllegalStateException("url == null".toString());
    }
}
