// Stand-in for Instagram's sign-in (not rebuilt): what a user signing in on the real login page leaves behind. Used by tests and the start runner.
package standin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.SecureRandom;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sessions of the stand-in Instagram: {@link #signIn} opens one for a user of
 * stubs/data/instagram/users.json; routes ask {@link #sessionUser} whose session a request's
 * {@code sessionid} cookie names. Open sessions live in a System property, shared by every
 * class-loader copy of the stand-in.
 */
public final class InstagramLogin {

    private static final String SESSIONS = "standin.instagram.sessions";

    private InstagramLogin() {}

    /** The users of stubs/data/instagram/users.json. */
    public static JsonArray users() {
        try {
            return JsonParser.parseString(Files.readString(StandInServer.dataDir().resolve("instagram/users.json"))).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The user whose pk or username is {@code key}; null when there is none. */
    public static JsonObject user(String key) {
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("pk").getAsString().equals(key) || u.get("username").getAsString().equals(key)) return u;
        }
        return null;
    }

    /**
     * Signs {@code username} in on the login screen {@code activity}: opens a session for that user,
     * leaves its {@code sessionid} and {@code ds_user_id} cookies for instagram.com in the app's
     * CookieManager, then runs the page-finished callback of the screen's WebView (under
     * Robolectric a WebView loads nothing). Returns the session id.
     */
    public static String signIn(Activity activity, String username) {
        JsonObject user = user(username);
        if (user == null) throw new IllegalArgumentException("no such user: " + username);
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        StringBuilder session = new StringBuilder(user.get("pk").getAsString()).append("%3A");
        for (byte b : random) session.append(String.format("%02x", b));
        synchronized (System.getProperties()) {
            System.setProperty(SESSIONS, System.getProperty(SESSIONS, "") + session + "=" + user.get("pk").getAsString() + "\n");
        }
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://www.instagram.com/", "sessionid=" + session);
        cookies.setCookie("https://www.instagram.com/", "ds_user_id=" + user.get("pk").getAsString());
        WebView page = webView(activity.getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        shadowOf(page).getWebViewClient().onPageFinished(page, url == null ? "https://www.instagram.com/" : url);
        return session.toString();
    }

    /** The pk of the user whose open session the request's {@code sessionid} cookie names; null when none. */
    public static String sessionUser(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) return null;
        for (String cookie : header.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length < 2 || !pair[0].equals("sessionid") || pair[1].isEmpty()) continue;
            for (String line : System.getProperty(SESSIONS, "").split("\n")) {
                if (line.startsWith(pair[1] + "=")) return line.substring(pair[1].length() + 1);
            }
        }
        return null;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
