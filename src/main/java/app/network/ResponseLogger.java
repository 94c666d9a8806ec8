package app.network;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import o.o.c.i_2;

import org.json.JSONObject;

import q.b0;
import q.f0;
import q.g0;
import q.k0;
import q.l0;
import q.y;
import q.z;

/**
 * Logs the body of every 200 response in pieces, then returns a new response carrying the
 * re-serialised JSON as its body. Any other status is returned as received.
 */
public final class ResponseLogger implements b0 {
    public final ApiClient client;

    @Override
    public final k0 intercept(b0.a chain) throws IOException {
        // Throws NullPointerException when built without a client. The field is not read anywhere
        // else here.
        Objects.requireNonNull(client);
        k0 response = null;
        try {
            response = chain.a(chain.request());
            if (response.r == 200) {
                try {
                    // The body must parse as a JSON object. Anything else throws, is caught below,
                    // and the original response is returned.
                    String json = new JSONObject(response.u.H()).toString();
                    String string = "" + json;
                    // Log the body in chunks of 4050 characters
                    for (int chunk = 0; chunk <= string.length() / 4050; chunk++) {
                        // For a 9000-character body the chunks are [0,4050), [4050,8100) and
                        // [8100,9000). An exact multiple such as 8100 ends with one pass that logs
                        // an empty string.
                        int end = (chunk + 1) * 4050;
                        int start = chunk * 4050;
                        if (end >= string.length()) {
                            Log.d("Response::", string.substring(start));
                        } else {
                            Log.d("Response::", string.substring(start, end));
                        }
                    }
                    // The body was read above, so the response is rebuilt with a new body
                    l0 responseBody = l0.k(response.u.d(), json);
                    i_2.e(response, "response");
                    g0 request = response.o_3;
                    f0 protocol = response.p;
                    int code = response.r;
                    String message = response.q_3;
                    y handshake = response.s;
                    // The headers are copied through a builder so the new response keeps them
                    // unchanged.
                    z.a headersBuilder = response.t.g();
                    k0 networkResponse = response.v;
                    k0 cacheResponse = response.w;
                    k0 priorResponse = response.x;
                    long sentRequestAtMillis = response.y;
                    long receivedResponseAtMillis = response.z;
                    q.p0.g.c exchange = response.A;
                    // A negative code, or a missing request, protocol or message, throws
                    // IllegalStateException. The catch below swallows it and the original response
                    // is returned.
                    if (code < 0) {
                        String errorMessage = "code < 0: " + code;
                        throw new IllegalStateException(errorMessage.toString());
                    } else if (request == null) {
                        throw new IllegalStateException("request == null".toString());
                    } else if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    } else if (message != null) {
                        return new k0(request, protocol, message, code, handshake, headersBuilder.d(), responseBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                    } else {
                        throw new IllegalStateException("message == null".toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketTimeoutException e) {
            // A timeout is only printed. If it is thrown by chain.a, response was never assigned
            // and null is returned.
            e.printStackTrace();
        }
        return response;
    }

    public ResponseLogger(ApiClient apiClient) {
        this.client = apiClient;
    }
}
