// Stand-in for the Twitter REST API 1.1 (app-only auth and statuses/show); tweets from stubs/data/twitter.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

/**
 * POST api.twitter.com/oauth2/token gives a bearer token to any consumer key and secret pair
 * (sign-in is not rebuilt); GET /1.1/statuses/show.json answers the tweet kept as
 * stubs/data/twitter/&lt;id&gt;.json to a request that carries such a token.
 */
final class TwitterRoutes {
    /** Tokens given out in this run (a System property, shared by every copy of this class). */
    private static final String TOKENS = "standin.twitterTokens";

    private TwitterRoutes() {}

    static void register() {
        StandInServer.route("api.twitter.com", "/oauth2/token", TwitterRoutes::token);
        StandInServer.route("api.twitter.com", "/1.1/statuses/show.json", TwitterRoutes::show);
    }

    private static void token(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            error(ex, 405, 0, "Method not allowed");
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String pair = "";
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
            }
        }
        int colon = pair.indexOf(':');
        if (colon <= 0 || colon == pair.length() - 1) {
            error(ex, 403, 99, "Unable to verify your credentials");
            return;
        }
        if (!"client_credentials".equals(StandInServer.readForm(ex).get("grant_type"))) {
            error(ex, 403, 170, "Missing required parameter: grant_type");
            return;
        }
        // Each call mints a fresh token, unlike Twitter, which hands an application the same
        // bearer token until that token is invalidated.
        String token = "AAAA" + UUID.randomUUID().toString().replace("-", "");
        synchronized (System.getProperties()) {
            System.setProperty(TOKENS, System.getProperty(TOKENS, "") + token + ",");
        }
        StandInServer.sendJson(ex, 200, "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
    }

    private static void show(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")
                || !Arrays.asList(System.getProperty(TOKENS, "").split(",")).contains(auth.substring(7).trim())) {
            error(ex, 401, 89, "Invalid or expired token.");
            return;
        }
        // Only id is read: parameters such as tweet_mode or trim_user are ignored and the stored
        // file is answered as it is, whereas Twitter shapes the tweet by them.
        String id = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("id=")) id = param.substring(3);
        }
        Path file = StandInServer.dataDir().resolve("twitter").resolve(id + ".json");
        if (!id.matches("[0-9]{1,19}") || !Files.isRegularFile(file)) {
            error(ex, 404, 144, "No status found with that ID.");
            return;
        }
        StandInServer.sendJson(ex, 200, Files.readString(file));
    }

    private static void error(HttpExchange ex, int status, int code, String message) throws IOException {
        StandInServer.sendJson(ex, status, "{\"errors\":[{\"code\":" + code + ",\"message\":\"" + message + "\"}]}");
    }
}
