/*
 * Implements the Custom Tab fallback with one Intent to the app's web view screen.
 */
package video.downloader.freevideodownloader.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import video.downloader.freevideodownloader.activity.Acitivity_Webview;

/**
 * Without Custom Tabs the page opens in the app's own web view screen, titled with its host.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        // The URL extra carries the full URI; the Title is only its host part, without scheme or
        // path, and is null when the URI has no host.
        activity.startActivity(new Intent(activity, Acitivity_Webview.class).putExtra("URL", uri.toString()).putExtra("Title", uri.getHost()));
    }
}
