/*
 * Click handler that opens the fragment's pendingUrl. On newer Android it uses a custom tab
 * through CustomTabActivityHelper, with WebviewFallback as its alternative; on older versions it
 * uses a plain view intent. A missing handler app shows a short toast.
 */
package app.gartaro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.browser.customtabs.CustomTabsIntent;
import android.widget.Toast;

import java.util.Objects;

import video.downloader.freevideodownloader.game.CustomTabActivityHelper;
import video.downloader.freevideodownloader.game.WebviewFallback;

public final class CustomTabOpenListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        HomeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            Intent intent;
            // Above API 23 (Marshmallow) the custom-tab path runs. Marshmallow and lower send an
            // ACTION_VIEW intent.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // A custom-tab request tied to no session.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // The URL is read at click time, so the latest value of pendingUrl is the one
                // opened.
                CustomTabActivityHelper.openCustomTab(fragment.requireActivity(), customTabsIntent, Uri.parse(fragment.pendingUrl), new WebviewFallback());
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.pendingUrl));
                fragment.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught, which a view intent throws when no app can
            // handle the URL; any other error propagates.
            Toast.makeText(fragment.requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    public CustomTabOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
