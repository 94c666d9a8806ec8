/*
 * Signs the user in through a WebView and captures the session. Each finished page load calls
 * onLoginPageFinished, which reads the cookies for that page's URL and extracts two values with
 * cookieValue. Only when both are present does it save them with a login flag in the app's
 * preferences and close the screen. Back cancels the sign-in.
 */
package video.downloader.freevideodownloader.dp_download.activities;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.media.PrefsManager;
import app.profile.listeners.LoginCookieCallback;
import video.downloader.freevideodownloader.R;

/**
 * Instagram's login page in a WebView. Once the page's cookies for instagram.com hold sessionid and
 * ds_user_id, they are stored where the app reads them and the screen finishes with RESULT_OK for
 * the request that started it (100 from the Instagram screens, 10 from the profile screens).
 */
public class ActivityLoginInstagram extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_instagram);
        webView = findViewById(R.id.webView);
        // "LogIn" comes from the profile screens when a search met the login page: the stale
        // session is dropped before signing in again.
        if (getIntent().getBooleanExtra("LogIn", false))
            CookieManager.getInstance().removeAllCookies(LoginCookieCallback.INSTANCE);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the first page's finish is already observed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onLoginPageFinished(url);
            }
        });
        webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    /** Stores the session once the page's cookies hold both values; until then the page stays. */
    public void onLoginPageFinished(String url) {
        // getCookie gives one "name=value; name=value" string, or null; cookieValue handles both.
        String cookies = CookieManager.getInstance().getCookie(url);
        String sessionId = cookieValue(cookies, "sessionid"), userId = cookieValue(cookies, "ds_user_id");
        if (sessionId == null || userId == null)
            return;
        // apply writes to disk in the background, but the in-memory preferences hold the new
        // values at once, so the screen that resumes after finish already sees them.
        PrefsManager.getInstance(this).prefs.edit().putBoolean("IsInstaLogin", true)
                .putString("user_id", userId).putString("session_id", sessionId).apply();
        setResult(RESULT_OK);
        finish();
    }

    public static String cookieValue(String cookies, String name) {
        if (cookies == null)
            return null;
        for (String cookie : cookies.split(";")) {
            // Splits on the first '=' only, so a value that contains '=' stays whole: "a=b=c"
            // gives name a and value b=c. A cookie with no value, or an empty one, is skipped and
            // the search continues.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name) && !pair[1].isEmpty())
                return pair[1];
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
