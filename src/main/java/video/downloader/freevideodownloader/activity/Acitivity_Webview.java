/*
 * Shows a web page inside a WebView with pull-to-refresh; the address and title arrive as the
 * "URL" and "Title" intent extras. onCreate wires the back button and the refresh gesture to
 * listener objects and posts a runnable on the refresh layout. loadPage configures the WebView and
 * loads an address, and the refresh spinner tracks load progress.
 */
package video.downloader.freevideodownloader.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.WebviewBackClickListener;
import app.listeners.WebviewRefreshListener;
import app.listeners.WebviewRefreshRunnable;

import video.downloader.freevideodownloader.R;

public class Acitivity_Webview extends AppCompatActivity {
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String url;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        url = getIntent().getStringExtra("URL");
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        this.webView = (WebView) findViewById(R.id.webView1);
        ((TextView) findViewById(R.id.TVTitle)).setText(getIntent().getStringExtra("Title"));
        findViewById(R.id.imBack).setOnClickListener(new WebviewBackClickListener(this));
        // post queues the runnable on the UI thread, so it runs after the current pass once the
        // layout is attached.
        this.swipeRefreshLayout.post(new WebviewRefreshRunnable(this));
        this.swipeRefreshLayout.setOnRefreshListener(new WebviewRefreshListener(this));
    }

    public void loadPage(String url) {
        this.webView.setWebViewClient(new UrlOverrideClient());
        this.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {

                // Only a progress of exactly 100 hides the spinner; any lower value shows it
                // again.
                if (newProgress == 100) {
                    Acitivity_Webview.this.swipeRefreshLayout.setRefreshing(false);
                } else {
                    Acitivity_Webview.this.swipeRefreshLayout.setRefreshing(true);
                }
            }

        });
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY.
        this.webView.setScrollBarStyle(0);
        this.webView.loadUrl(url);
    }

    public void onBackPressed() {
        // Back closes the screen directly; the WebView's own history is not walked.
        finish();
    }

    public void onStop() {
        super.onStop();
        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UrlOverrideClient extends WebViewClient {
        public UrlOverrideClient() {
        }

        /**
         * Calling loadUrl and returning true keeps every link inside this WebView instead of
         * handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
