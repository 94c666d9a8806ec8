/*
 * One static call chooses between a Custom Tab and a caller-given fallback, keyed on whether a
 * browser on the device offers Custom Tabs.
 */
package video.downloader.freevideodownloader.game;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a page in a Custom Tab when a browser on the device offers them, else through the
 * fallback.
 */
public class CustomTabActivityHelper {

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        // A null package list lets the library pick any installed browser that supports Custom
        // Tabs; it returns null when there is none.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // With a null fallback and no such browser, nothing opens at all.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        // Pinning the package makes the tab open in the browser found above.
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }
}
