/*
 * Reads the Facebook login state from the cookie string the app stores. getUser only parses that
 * string locally. getFbDtsg makes a blocking Jsoup request, so it must run off the main thread,
 * and it throws IOException when the page cannot be fetched.
 */
package app.facebook;

import android.content.Context;

import org.jsoup.Jsoup;

import video.downloader.freevideodownloader.MyApplicationClass;

/**
 * The logged-in Facebook session StoryLoader posts with: the user from the stored cookie and the
 * session's fb_dtsg token from the facebook.com page fetched with that cookie.
 */
public class FacebookSession {
    public final Context context;
    public String userAgent = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0 Mobile Safari/537.36";

    public FacebookSession(Context context) {
        this.context = context;
    }

    /**
     * The token of the page's fb_dtsg field; "" when the page has none (logged out).
     */
    public String getFbDtsg() throws java.io.IOException {
        // select matches every fb_dtsg input, and attr returns the value from the first match that
        // has one.
        return Jsoup.connect("https://www.facebook.com/").userAgent(userAgent)
                .header("cookie", MyApplicationClass.getFbCookies()).get()
                .select("input[name=fb_dtsg]").attr("value");
    }

    /**
     * The user named by the cookie's c_user; its id is "" without one.
     */
    public User getUser() {
        User user = new User();
        user.id = "";
        for (String cookie : MyApplicationClass.getFbCookies().split(";")) {
            // split with limit 2 keeps any '=' inside the value, so "c_user=12=3" gives the id
            // "12=3". A cookie with no '=' gives a one-element pair and is skipped. If c_user
            // appears twice, the last one wins.
            String[] pair = cookie.trim().split("=", 2);
            if (pair[0].equals("c_user") && pair.length == 2) {
                user.id = pair[1];
            }
        }
        return user;
    }

    public static class User {
        public String id;
    }
}
