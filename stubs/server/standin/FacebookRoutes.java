// Stand-in for Facebook's pages and story-tray API (www.facebook.com, facebook.com, fb.watch), registered by StandInServer; answers are made from stubs/data/facebook.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * Pages (data pages.json, by path): the HTML carries the SD/HD video URLs as the real pages do
 * (JSON in a script, "/" as "\/" and "%" as "\u0025") and og:image meta tags; a private page
 * shows them only to a logged-in cookie. Users (users.json): the cookie c_user/xs names a user,
 * "/" gives that user's fb_dtsg, and POST /api/graphql/ pages through the user's story buckets or
 * gives one bucket's stories.
 * Media links point at the media route of StandInServer.
 */
final class FacebookRoutes {
    /** The most story buckets one graphql page holds, whatever the request asks for. */
    static final int PAGE_MAX = 3;
    static final String MEDIA = "https://www.instagram.com/media/";
    static final String ICON = "https://www.facebook.com/images/fb_icon_325x325.png";
    /** What facebook.com answers a request without a valid session (the app looks for this head). */
    static final String LOGGED_OUT = "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"utf-8\" /><meta name=\"referrer\" content=\"origin-when-crossorigin\" id=\"meta_referrer\" /><title>Log in to Facebook</title></head><body><form id=\"login_form\"><input name=\"email\" /><input name=\"pass\" type=\"password\" /></form></body></html>";

    private FacebookRoutes() {
    }

    static void register() {
        StandInServer.route("www.facebook.com", "/", FacebookRoutes::page);
        StandInServer.route("www.facebook.com", "/api/graphql/", FacebookRoutes::graphql);
        StandInServer.route("facebook.com", "/", ex -> redirect(ex, "https://www.facebook.com" + ex.getRequestURI()));
        StandInServer.route("fb.watch", "/", FacebookRoutes::watch);
    }

    static JsonObject data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(StandInServer.dataDir().resolve("facebook").resolve(name))).getAsJsonObject();
    }

    /** The user id that the request's cookie logs in (c_user with its xs), or null. */
    static String user(HttpExchange ex) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        String id = null, xs = null;
        for (String pair : cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length < 2) continue;
            if (kv[0].equals("c_user")) id = kv[1];
            if (kv[0].equals("xs")) xs = kv[1];
        }
        JsonObject users = data("users.json");
        if (id == null || !users.has(id) || !users.getAsJsonObject(id).get("xs").getAsString().equals(xs)) return null;
        return id;
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        StandInServer.send(ex, 302, "text/html; charset=utf-8", "");
    }

    /** fb.watch/<code>/: to the page whose entry has that watch code. */
    private static void watch(HttpExchange ex) throws IOException {
        String code = ex.getRequestURI().getPath().replace("/", "");
        for (Map.Entry<String, com.google.gson.JsonElement> e : data("pages.json").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            if (page.has("watch") && page.get("watch").getAsString().equals(code)) {
                redirect(ex, "https://www.facebook.com" + e.getKey());
                return;
            }
        }
        StandInServer.send(ex, 404, "text/html; charset=utf-8", "<html><head><title>Page not found</title></head><body></body></html>");
    }

    /** A media URL as a page script carries it: a query with a percent-escape, then JSON-escaped. */
    static String escaped(String file) {
        return (MEDIA + file + "?_nc_cat=1&efg=c3RhbmRpbg%3D%3D").replace("/", "\\/").replace("%", "\\u0025");
    }

    private static void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), user = user(ex);
        if (path.equals("/")) {
            if (user == null) {
                StandInServer.send(ex, 200, "text/html; charset=utf-8", LOGGED_OUT);
                return;
            }
            JsonObject u = data("users.json").getAsJsonObject(user);
            // The logged-in home page here holds only a hidden fb_dtsg field and the user's name;
            // the real page carries far more markup and script around them.
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Facebook</title></head><body><form><input type=\"hidden\" name=\"fb_dtsg\" value=\""
                    + u.get("fb_dtsg").getAsString() + "\" autocomplete=\"off\" /></form><span>" + u.get("name").getAsString() + "</span></body></html>");
            return;
        }
        JsonObject pages = data("pages.json");
        if (!path.endsWith("/")) path += "/";
        if (!pages.has(path)) {
            StandInServer.send(ex, 404, "text/html; charset=utf-8", "<html><head><title>Page not found</title><meta property=\"og:image\" content=\"" + ICON + "\" /></head><body></body></html>");
            return;
        }
        JsonObject page = pages.getAsJsonObject(path);
        boolean shown = !page.has("private") || user != null;
        // Page HTML here is only a title, og:image tags and one JSON script with the video URLs,
        // far less than a real Facebook page sends.
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>" + page.get("title").getAsString() + "</title>");
        html.append("<meta property=\"og:image\" content=\"").append(ICON).append("\" />");
        if (shown && page.has("image")) {
            html.append("<meta property=\"og:image\" content=\"").append(MEDIA).append(page.get("image").getAsString()).append("?stp=dst-jpg&amp;_nc_cat=1\" />");
        }
        html.append("</head><body><script type=\"application/json\">{\"require\":[");
        if (shown && page.has("sd")) {
            html.append("{\"__typename\":\"Video\",\"playable_url\":\"").append(escaped(page.get("sd").getAsString()));
            if (page.has("hd")) html.append("\",\"playable_url_quality_hd\":\"").append(escaped(page.get("hd").getAsString()));
            html.append("\"}");
        }
        html.append("]}</script></body></html>");
        StandInServer.send(ex, 200, "text/html; charset=utf-8", html.toString());
    }

    /** The bucket query: the stories of one of the session user's buckets (bucketID), a photo or video attachment each. */
    private static void bucket(HttpExchange ex, String user, JsonObject variables) throws IOException {
        String id = variables.has("bucketID") ? variables.get("bucketID").getAsString() : "";
        JsonObject found = null;
        for (com.google.gson.JsonElement b : data("users.json").getAsJsonObject(user).getAsJsonArray("buckets"))
            if (b.getAsJsonObject().get("id").getAsString().equals(id)) found = b.getAsJsonObject();
        if (found == null) {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "{\"errors\":[{\"message\":\"Bucket not found\"}]}");
            return;
        }
        JsonArray edges = new JsonArray();
        for (com.google.gson.JsonElement file : found.has("stories") ? found.getAsJsonArray("stories") : new JsonArray()) {
            String name = file.getAsString(), url = MEDIA + name + "?_nc_cat=1";
            JsonObject media = new JsonObject(), attachment = new JsonObject(), node = new JsonObject(), edge = new JsonObject(), image = new JsonObject();
            if (name.endsWith(".mp4")) {
                media.addProperty("__typename", "Video");
                media.addProperty("playable_url_quality_hd", url);
            } else {
                media.addProperty("__typename", "Photo");
                image.addProperty("uri", url);
                media.add("image", image);
            }
            attachment.add("media", media);
            JsonArray attachments = new JsonArray();
            attachments.add(attachment);
            node.addProperty("id", id + "-" + edges.size());
            node.add("attachments", attachments);
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject stories = new JsonObject(), bucket = new JsonObject(), data = new JsonObject(), body = new JsonObject();
        stories.add("edges", edges);
        bucket.addProperty("id", id);
        bucket.add("unified_stories", stories);
        data.add("bucket", bucket);
        body.add("data", data);
        StandInServer.send(ex, 200, "text/html; charset=utf-8", body.toString());
    }

    /** POST /api/graphql/ (doc_id of the stories tray): the session user's buckets from the cursor on. */
    private static void graphql(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            StandInServer.send(ex, 405, "text/html; charset=utf-8", LOGGED_OUT);
            return;
        }
        String user = user(ex);
        Map<String, String> form = StandInServer.readForm(ex);
        if (user == null || !data("users.json").getAsJsonObject(user).get("fb_dtsg").getAsString().equals(form.get("fb_dtsg"))) {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", LOGGED_OUT);
            return;
        }
        JsonObject variables;
        try {
            variables = JsonParser.parseString(form.getOrDefault("variables", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "{\"errors\":[{\"message\":\"variables is not valid JSON\"}]}");
            return;
        }
        if ("5377326785610945".equals(form.get("doc_id"))) {
            bucket(ex, user, variables);
            return;
        }
        String cursor = variables.has("cursor") ? variables.get("cursor").getAsString() : "";
        if (!"4031162807007190".equals(form.get("doc_id")) || !user.equals(variables.has("id") ? variables.get("id").getAsString() : null)
                || !cursor.matches("[0-9]*")) {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "{\"errors\":[{\"message\":\"A server error noncoercible_variable_value occured.\"}]}");
            return;
        }
        JsonArray buckets = data("users.json").getAsJsonObject(user).getAsJsonArray("buckets");
        int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(buckets.size(), from + Math.min(PAGE_MAX, variables.has("bucketsCount") ? variables.get("bucketsCount").getAsInt() : PAGE_MAX));
        JsonArray edges = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject bucket = buckets.get(i).getAsJsonObject(), node = new JsonObject(), owner = new JsonObject(), picture = new JsonObject(), name = new JsonObject(), edge = new JsonObject();
            node.addProperty("id", bucket.get("id").getAsString());
            name.addProperty("name", bucket.get("name").getAsString());
            node.add("story_bucket_owner", name);
            picture.addProperty("uri", MEDIA + bucket.get("picture").getAsString());
            owner.add("profile_picture", picture);
            node.add("owner", owner);
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject(), list = new JsonObject(), node = new JsonObject(), data = new JsonObject(), body = new JsonObject();
        pageInfo.addProperty("has_next_page", to < buckets.size());
        pageInfo.addProperty("end_cursor", String.valueOf(to));
        list.add("edges", edges);
        list.add("page_info", pageInfo);
        node.addProperty("id", user);
        node.add("unified_stories_buckets", list);
        data.add("node", node);
        body.add("data", data);
        StandInServer.send(ex, 200, "text/html; charset=utf-8", body.toString()); // the real endpoint labels its JSON text/html too
    }
}
