// Stand-in for Instagram's web and app endpoints and the fastinsta.in lookup service, run by StandInServer;
// every answer is built from the request, stubs/data/instagram (users with whom they follow and their stories,
// posts by code) and the sessions InstagramLogin opened.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * <ul>
 * <li>{@code GET www.instagram.com/p/<code>/?__a=1&__d=dis} (also {@code /reel/}, {@code /tv/}): the post as
 * {@code graphql.shortcode_media}; a private post only with the session cookie of a user who follows its owner,
 * (or the owner) else the login page's HTML, as the site sends it.</li>
 * <li>{@code GET [www.]instagram.com/<username>/?__a=1&__d=dis}: {@code graphql.user} with the profile picture.</li>
 * <li>{@code POST fastinsta.in/api/instagram} (form {@code key}, {@code url}): a public post's media or a profile's
 * picture; a private or unknown post answers {@code status:false}.</li>
 * <li>{@code GET www.instagram.com/api/v1/feed/reels_tray/} and {@code /api/v1/users/<pk>/full_detail_info/}: the
 * stories of the users the logged-in user follows; both need the {@code sessionid} cookie of an open session
 * and the app's user agent.</li>
 * </ul>
 */
final class InstagramRoutes {
    static final String MEDIA = "https://www.instagram.com/media/";
    static final String LOGIN_PAGE = "<!DOCTYPE html><html><head><title>Login \u2022 Instagram</title></head>"
            + "<body><form id=\"loginForm\"><input name=\"username\"><input name=\"password\" type=\"password\"></form></body></html>";

    private InstagramRoutes() {
    }

    static void register() {
        StandInServer.route("fastinsta.in", "/api/instagram", InstagramRoutes::fastInsta);
        for (String host : new String[]{"www.instagram.com", "instagram.com"}) {
            StandInServer.route(host, "/", InstagramRoutes::page);
        }
        StandInServer.route("www.instagram.com", "/api/v1/feed/reels_tray/", InstagramRoutes::reelsTray);
        StandInServer.route("www.instagram.com", "/api/v1/users/", InstagramRoutes::fullDetailInfo);
    }

    // ---------------------------------------------------------------------------------- data

    static Path dir() {
        return StandInServer.dataDir().resolve("instagram");
    }

    static JsonObject post(String code) throws IOException {
        Path file = dir().resolve("posts").resolve(code + ".json").normalize();
        if (!code.matches("[A-Za-z0-9_-]+") || !Files.isRegularFile(file)) return null;
        return new Gson().fromJson(Files.readString(file), JsonObject.class);
    }

    /** The user of the open session the request's {@code sessionid} cookie names; null when none. */
    static JsonObject sessionUser(HttpExchange ex) {
        String pk = InstagramLogin.sessionUser(ex);
        return pk == null ? null : InstagramLogin.user(pk);
    }

    static boolean follows(JsonObject viewer, long pk) {
        if (viewer == null) return false;
        if (viewer.get("pk").getAsLong() == pk) return true;
        for (JsonElement f : viewer.getAsJsonArray("following")) if (f.getAsLong() == pk) return true;
        return false;
    }

    static String media(String file) {
        return MEDIA + file;
    }

    static String hdPicture(JsonObject user) {
        return user.getAsJsonObject("hd_profile_pic_url_info").get("url").getAsString();
    }

    /** Path segments of a page address or path: "/p/abc/" gives ["p", "abc"]. */
    static String[] segments(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    static boolean isPostKind(String segment) {
        return segment.equals("p") || segment.equals("reel") || segment.equals("tv");
    }

    // -------------------------------------------------------------------------------- routes

    /** Instagram's web pages: posts and profiles, JSON with {@code __a=1}, else a plain page. */
    static void page(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String[] seg = segments(ex.getRequestURI().getPath());
        boolean json = query != null && query.matches("(.*&)?__a=1(&.*)?");
        if (seg.length == 2 && isPostKind(seg[0])) {
            JsonObject post = post(seg[1]);
            if (post == null) {
                StandInServer.send(ex, 404, "text/html; charset=utf-8", "<html><body>Sorry, this page isn't available.</body></html>");
            } else if (post.get("private").getAsBoolean() && !follows(sessionUser(ex), post.get("owner").getAsLong())) {
                StandInServer.send(ex, 200, "text/html; charset=utf-8", LOGIN_PAGE);
            } else if (!json) {
                StandInServer.send(ex, 200, "text/html; charset=utf-8", "<html><body>" + post.get("caption").getAsString() + "</body></html>");
            } else {
                JsonObject graphql = new JsonObject();
                graphql.add("shortcode_media", shortcodeMedia(seg[1], post));
                JsonObject body = new JsonObject();
                body.add("graphql", graphql);
                StandInServer.sendJson(ex, 200, body.toString());
            }
            return;
        }
        JsonObject user = seg.length == 1 ? InstagramLogin.user(seg[0]) : null;
        if (user == null) {
            StandInServer.send(ex, 404, "text/html; charset=utf-8", "<html><body>Sorry, this page isn't available.</body></html>");
        } else if (!json) {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "<html><body>@" + user.get("username").getAsString() + "</body></html>");
        } else {
            JsonObject u = userJson(user);
            u.addProperty("profile_pic_url_hd", hdPicture(user));
            JsonObject graphql = new JsonObject();
            graphql.add("user", u);
            JsonObject body = new JsonObject();
            body.add("graphql", graphql);
            StandInServer.sendJson(ex, 200, body.toString());
        }
    }

    static JsonObject shortcodeMedia(String code, JsonObject post) {
        JsonArray files = post.getAsJsonArray("media");
        JsonObject owner = InstagramLogin.user(post.get("owner").getAsString());
        JsonObject m = node(files.get(0).getAsString(), owner);
        m.addProperty("shortcode", code);
        if (files.size() > 1) {
            JsonArray edges = new JsonArray();
            for (JsonElement f : files) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(f.getAsString(), owner));
                edges.add(edge);
            }
            JsonObject children = new JsonObject();
            children.add("edges", edges);
            m.add("edge_sidecar_to_children", children);
        }
        JsonObject text = new JsonObject();
        text.addProperty("text", post.get("caption").getAsString());
        JsonObject captionEdge = new JsonObject();
        captionEdge.add("node", text);
        JsonArray captionEdges = new JsonArray();
        captionEdges.add(captionEdge);
        JsonObject caption = new JsonObject();
        caption.add("edges", captionEdges);
        m.add("edge_media_to_caption", caption);
        m.add("owner", userJson(owner));
        return m;
    }

    /** One media item: a video has its video_url; every item has a display picture (a video's is its owner's picture). */
    static JsonObject node(String file, JsonObject owner) {
        JsonObject n = new JsonObject();
        boolean video = file.endsWith(".mp4");
        n.addProperty("is_video", video);
        if (video) n.addProperty("video_url", media(file));
        // A video's display picture here is its owner's profile picture, unlike Instagram, which
        // gives a frame of the video as display_url.
        String picture = video ? owner.get("profile_pic_url").getAsString() : media(file);
        n.addProperty("display_url", picture);
        JsonArray resources = new JsonArray();
        // Both sizes here are fixed square widths pointing at the same file, whereas Instagram
        // lists resized copies whose heights follow the media's aspect ratio.
        for (int width : new int[]{320, 1080}) {
            JsonObject r = new JsonObject();
            r.addProperty("src", picture);
            r.addProperty("config_width", width);
            r.addProperty("config_height", width);
            resources.add(r);
        }
        n.add("display_resources", resources);
        return n;
    }

    static JsonObject userJson(JsonObject user) {
        JsonObject u = new JsonObject();
        u.addProperty("pk", user.get("pk").getAsLong());
        u.addProperty("id", user.get("pk").getAsString());
        u.addProperty("username", user.get("username").getAsString());
        u.addProperty("full_name", user.get("full_name").getAsString());
        u.addProperty("profile_pic_url", user.get("profile_pic_url").getAsString());
        return u;
    }

    /** fastinsta.in's lookup: the media of a public post, or a profile's picture, by page address. */
    static void fastInsta(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            StandInServer.sendJson(ex, 405, "{\"status\":false,\"message\":\"Method not allowed\"}");
            return;
        }
        Map<String, String> form = StandInServer.readForm(ex);
        String key = form.getOrDefault("key", "").trim(), url = form.getOrDefault("url", "").trim();
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        if (key.isEmpty() || url.isEmpty()) {
            body.addProperty("message", key.isEmpty() ? "key is required" : "url is required");
            StandInServer.sendJson(ex, 200, body.toString());
            return;
        }
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            body.addProperty("message", "Invalid url");
            StandInServer.sendJson(ex, 200, body.toString());
            return;
        }
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        String[] seg = segments(uri.getPath() == null ? "" : uri.getPath());
        JsonObject results = new JsonObject();
        JsonArray medias = new JsonArray();
        if (!host.equals("instagram.com") && !host.equals("www.instagram.com")) {
            body.addProperty("message", "Unsupported url");
        } else if (seg.length == 2 && isPostKind(seg[0])) {
            JsonObject post = post(seg[1]);
            if (post == null || post.get("private").getAsBoolean()) {
                body.addProperty("message", post == null ? "Media not found" : "This account is private");
            } else {
                for (JsonElement f : post.getAsJsonArray("media")) {
                    String file = f.getAsString();
                    JsonObject m = new JsonObject();
                    m.addProperty("url", media(file));
                    m.addProperty("extension", file.substring(file.lastIndexOf('.') + 1));
                    m.addProperty("videoAvailable", file.endsWith(".mp4"));
                    m.addProperty("size", Files.size(StandInServer.dataDir().resolve("media").resolve(file)));
                    medias.add(m);
                }
                results.addProperty("title", post.get("caption").getAsString());
                results.add("owner", owner(InstagramLogin.user(post.get("owner").getAsString()).get("profile_pic_url").getAsString()));
                body.addProperty("status", true);
            }
        } else {
            JsonObject user = seg.length == 1 ? InstagramLogin.user(seg[0]) : null;
            if (user == null) {
                body.addProperty("message", "Media not found");
            } else {
                results.addProperty("title", user.get("full_name").getAsString());
                results.add("owner", owner(hdPicture(user)));
                body.addProperty("status", true);
            }
        }
        if (body.get("status").getAsBoolean()) {
            results.addProperty("source", "instagram");
            results.add("medias", medias);
            body.add("results", results);
        }
        StandInServer.sendJson(ex, 200, body.toString());
    }

    static JsonObject owner(String picture) {
        JsonObject o = new JsonObject();
        o.addProperty("profile_pic_url", picture);
        return o;
    }

    /** Refuses a request without the app's user agent or a valid session, as the app API does; else null. */
    static JsonObject appApiViewer(HttpExchange ex) throws IOException {
        String agent = ex.getRequestHeaders().getFirst("User-Agent");
        if (agent == null || !agent.startsWith("Instagram ")) {
            StandInServer.sendJson(ex, 400, "{\"message\":\"useragent mismatch\",\"status\":\"fail\"}");
            return null;
        }
        JsonObject viewer = sessionUser(ex);
        if (viewer == null) {
            StandInServer.sendJson(ex, 403, "{\"message\":\"login_required\",\"status\":\"fail\"}");
        }
        return viewer;
    }

    /** One user's reel: the user and the story items (media_type 2 for a video, 1 for a photo). */
    static JsonObject reel(JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement s : user.getAsJsonArray("stories")) {
            String file = s.getAsJsonObject().get("file").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", s.getAsJsonObject().get("id").getAsString());
            boolean video = file.endsWith(".mp4");
            item.addProperty("media_type", video ? 2 : 1);
            JsonObject candidate = new JsonObject();
            // A video story's image candidate here is the owner's profile picture, rather than a
            // frame of the video as Instagram gives.
            candidate.addProperty("url", video ? user.get("profile_pic_url").getAsString() : media(file));
            JsonArray candidates = new JsonArray();
            candidates.add(candidate);
            JsonObject versions = new JsonObject();
            versions.add("candidates", candidates);
            item.add("image_versions2", versions);
            if (video) {
                JsonObject v = new JsonObject();
                v.addProperty("url", media(file));
                JsonArray videos = new JsonArray();
                videos.add(v);
                item.add("video_versions", videos);
            }
            items.add(item);
        }
        JsonObject reel = new JsonObject();
        reel.addProperty("id", user.get("pk").getAsLong());
        reel.add("user", userJson(user));
        reel.add("items", items);
        return reel;
    }

    /** The stories tray: a reel for each followed user who has stories. */
    static void reelsTray(HttpExchange ex) throws IOException {
        JsonObject viewer = appApiViewer(ex);
        if (viewer == null) return;
        JsonArray tray = new JsonArray();
        for (JsonElement u : InstagramLogin.users()) {
            JsonObject user = u.getAsJsonObject();
            long pk = user.get("pk").getAsLong();
            if (user.getAsJsonArray("stories").size() > 0 && pk != viewer.get("pk").getAsLong() && follows(viewer, pk)) {
                tray.add(reel(user));
            }
        }
        JsonObject body = new JsonObject();
        body.add("tray", tray);
        body.addProperty("status", "ok");
        StandInServer.sendJson(ex, 200, body.toString());
    }

    /** {@code /api/v1/users/<pk>/full_detail_info/}: the user and their reel. */
    static void fullDetailInfo(HttpExchange ex) throws IOException {
        String[] seg = segments(ex.getRequestURI().getPath());
        if (seg.length != 5 || !seg[4].equals("full_detail_info") || !seg[3].matches("[0-9]+")) {
            StandInServer.sendJson(ex, 404, "{\"message\":\"Page not found\",\"status\":\"fail\"}");
            return;
        }
        JsonObject viewer = appApiViewer(ex);
        if (viewer == null) return;
        JsonObject user = InstagramLogin.user(seg[3]);
        if (user == null) {
            StandInServer.sendJson(ex, 404, "{\"message\":\"User not found\",\"status\":\"fail\"}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("user_detail", userJson(user));
        body.add("reel_feed", reel(user));
        body.addProperty("status", "ok");
        StandInServer.sendJson(ex, 200, body.toString());
    }
}
