/*
 * Runs the Facebook login inside a WebView and tells the caller when the user is logged in. After
 * every page load, checkCookies looks for c_user; when it is there, it saves c_user and the whole
 * cookie string and clears checkingLogin. A background thread runs LoginWaitLoop, then finishes on
 * the UI thread with RESULT_OK unless the screen is already finishing. Back and onDestroy also
 * clear the flag.
 */
package video.downloader.freevideodownloader.fbnewmodule;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.facebook.CookieRunnable;
import app.facebook.LoginWaitLoop;
import app.facebook.SessionPrefs;
import video.downloader.freevideodownloader.MyApplicationClass;

/**
 * Facebook's login page in a WebView. Once facebook.com's cookies hold c_user, they are stored for
 * the app's requests and the screen finishes with RESULT_OK; back finishes with RESULT_CANCELED.
 */
public class MainLoginScreen extends AppCompatActivity {
    public WebView webView;
    /**
     * True until the login is seen or the screen is left; LoginWaitLoop waits on it.
     */
    public volatile boolean checkingLogin = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // JavaScript is on so the login page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The Handler is bound to the main looper here, so CookieRunnable runs after this
                // callback returns and checkCookies below runs first.
                new Handler().post(new CookieRunnable(MainLoginScreen.this));
                checkCookies();
            }
        });
        webView.loadUrl("https://www.facebook.com/login");
        // The wait runs off the UI thread so it can block without freezing the page; only the
        // finish goes back to the UI thread.
        new Thread(() -> {
            new LoginWaitLoop(this).run();
            runOnUiThread(() -> {
                // After back, finish has already run with RESULT_CANCELED, and this check keeps
                // that result.
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }).start();
    }

    /**
     * Stores facebook.com's cookies when they carry the logged-in user's c_user.
     */
    public void checkCookies() {
        String cookies = CookieManager.getInstance().getCookie("https://www.facebook.com");
        // Null when no cookie is stored for the host; without c_user= the user is not logged in
        // yet, and nothing is saved.
        if (cookies == null || !cookies.contains("c_user=")) {
            return;
        }
        SessionPrefs prefs = new SessionPrefs(this);
        for (String cookie : cookies.split(";")) {
            // Limit 2 keeps any '=' inside the value; e.g. " c_user=42" trims to "c_user=42" and
            // gives ["c_user", "42"].
            String[] pair = cookie.trim().split("=", 2);
            if (pair[0].equals("c_user")) {
                prefs.putPref("c_user", pair[1]);
            }
        }
        // The whole cookie string is kept, not only c_user; commit writes it synchronously.
        MyApplicationClass.prefsEditor.putString("FbCOOKIES_Id", cookies).commit();
        prefs.putPref("login", "true");
        // Cleared last, after everything is saved, so the wait ends only once the values are
        // stored.
        checkingLogin = false;
    }

    @Override
    public void onDestroy() {
        // Lets LoginWaitLoop stop when the screen is destroyed without a login.
        checkingLogin = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        checkingLogin = false;
        setResult(RESULT_CANCELED);
        finish();
    }
}
