// Stand-in routes of the profile-picture screens: Instagram's user search and user info, and the app's "pull" key; answers computed from stubs/data/instagram/users.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Registered by {@link StandInServer}'s {@link #register} line. */
final class ProfileRoutes {

    private ProfileRoutes() {}

    static void register() {
        StandInServer.route("www.instagram.com", "/web/search/topsearch/", ProfileRoutes::search);
        StandInServer.route("i.instagram.com", "/api/v1/users/", ProfileRoutes::userInfo);
        StandInServer.route("content-api.example", "/api/pull", ProfileRoutes::pull);
    }

    /**
     * GET www.instagram.com/web/search/topsearch/?query=: the users whose username or full name holds
     * the query (any case), each as {"position", "user"}; without an open session, the login page.
     */
    private static void search(HttpExchange ex) throws IOException {
        if (InstagramLogin.sessionUser(ex) == null) {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Login • Instagram</title></head>"
                    + "<body><form action=\"/accounts/login/ajax/\" method=\"post\"><input name=\"username\"><input name=\"password\" type=\"password\"></form></body></html>");
            return;
        }
        String query = "";
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("query=")) query = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
        query = query.trim().toLowerCase(Locale.ROOT);
        JsonArray users = new JsonArray();
        if (!query.isEmpty()) {
            for (JsonElement e : InstagramLogin.users()) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get("username").getAsString().toLowerCase(Locale.ROOT).contains(query)
                        && !user.get("full_name").getAsString().toLowerCase(Locale.ROOT).contains(query)) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("position", users.size());
                entry.add("user", fields(user, "pk", "username", "full_name", "is_private", "is_verified", "profile_pic_url"));
                users.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("users", users);
        // Places and hashtags are always answered empty here, unlike Instagram's search, which
        // also matches places and hashtags against the query.
        answer.add("places", new JsonArray());
        answer.add("hashtags", new JsonArray());
        answer.addProperty("status", "ok");
        StandInServer.sendJson(ex, 200, answer.toString());
    }

    /**
     * GET i.instagram.com/api/v1/users/<pk>/info/: {"user": ..., "status": "ok"} for the Instagram
     * app's User-Agent or an open session; 400 "useragent mismatch" otherwise, 404 for no such user.
     */
    private static void userInfo(HttpExchange ex) throws IOException {
        String agent = ex.getRequestHeaders().getFirst("User-Agent");
        if ((agent == null || !agent.startsWith("Instagram ")) && InstagramLogin.sessionUser(ex) == null) {
            StandInServer.sendJson(ex, 400, "{\"message\":\"useragent mismatch\",\"status\":\"fail\"}");
            return;
        }
        String[] parts = ex.getRequestURI().getPath().substring("/api/v1/users/".length()).split("/");
        JsonObject user = parts.length == 2 && parts[1].equals("info") && parts[0].matches("[0-9]+") ? InstagramLogin.user(parts[0]) : null;
        if (user == null) {
            StandInServer.sendJson(ex, 404, "{\"message\":\"User not found\",\"status\":\"fail\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        // Only these fields are sent, even when the data holds more; Instagram's own user info
        // also carries counts such as follower_count and media_count.
        answer.add("user", fields(user, "pk", "username", "full_name", "is_private", "is_verified", "biography", "profile_pic_url", "hd_profile_pic_url_info"));
        answer.addProperty("status", "ok");
        StandInServer.sendJson(ex, 200, answer.toString());
    }

    /** The named fields of a user of the data, as the route answers them. */
    private static JsonObject fields(JsonObject user, String... names) {
        JsonObject shown = new JsonObject();
        for (String name : names) {
            if (user.has(name)) shown.add(name, user.get(name));
        }
        return shown;
    }

    /** GET content-api.example/api/pull: the stand-in holds no key, so it hands none out. */
    private static void pull(HttpExchange ex) throws IOException {
        StandInServer.sendJson(ex, 200, "{\"s\":\"\"}");
    }
}
