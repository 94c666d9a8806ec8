package app.network;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Logs the body of every 200 response in pieces, then returns a new response carrying the
 * re-serialised JSON as its body. Any other status is returned as received.
 */
public final class ResponseLogger implements Interceptor {
    public final ApiClient client;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Throws NullPointerException when built without a client. The field is not read anywhere
        // else here.
        Objects.requireNonNull(client);
        Response response = null;
        try {
            response = chain.proceed(chain.request());
            if (response.code() == 200) {
                String raw = response.body().string();
                try {
                    // The body must parse as a JSON object. Anything else throws, is caught below,
                    // and the response is returned with the body as it was read.
                    String json = new JSONObject(raw).toString();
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
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), json);
                    Objects.requireNonNull(response, "response");
                    Request request = response.request();
                    Protocol protocol = response.protocol();
                    int code = response.code();
                    String message = response.message();
                    Handshake handshake = response.handshake();
                    // The headers are copied through a builder so the new response keeps them
                    // unchanged.
                    Headers.Builder headersBuilder = response.headers().newBuilder();
                    Response networkResponse = response.networkResponse();
                    Response cacheResponse = response.cacheResponse();
                    Response priorResponse = response.priorResponse();
                    long sentRequestAtMillis = response.sentRequestAtMillis();
                    long receivedResponseAtMillis = response.receivedResponseAtMillis();
                    // A negative code, or a missing request, protocol or message, throws
                    // IllegalStateException. The catch below swallows it and the response is
                    // returned with the body as it was read.
                    if (code < 0) {
                        String errorMessage = "code < 0: " + code;
                        throw new IllegalStateException(errorMessage.toString());
                    } else if (request == null) {
                        throw new IllegalStateException("request == null".toString());
                    } else if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    } else if (message != null) {
                        return new Response.Builder().request(request).protocol(protocol).message(message).code(code)
                                .handshake(handshake).headers(headersBuilder.build()).body(responseBody)
                                .networkResponse(networkResponse).cacheResponse(cacheResponse).priorResponse(priorResponse)
                                .sentRequestAtMillis(sentRequestAtMillis).receivedResponseAtMillis(receivedResponseAtMillis).build();
                    } else {
                        throw new IllegalStateException("message == null".toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), raw)).build();
                }
            }
        } catch (SocketTimeoutException e) {
            // A timeout is printed and passed on to the caller.
            e.printStackTrace();
            throw e;
        }
        return response;
    }

    public ResponseLogger(ApiClient apiClient) {
        this.client = apiClient;
    }
}
