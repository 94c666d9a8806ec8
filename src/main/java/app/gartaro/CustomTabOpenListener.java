package app.gartaro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Objects;

import video.downloader.freevideodownloader.game.CustomTabActivityHelper;
import video.downloader.freevideodownloader.game.WebviewFallback;

/**
 * Opens fragment.pendingUrl. The URL is read when the click happens, so pendingUrl must be set
 * before then.
 */
public final class CustomTabOpenListener implements android.view.View.OnClickListener {
    public final BaseFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        BaseFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            Intent intent;
            int i = Build.VERSION.SDK_INT;
            // Above API 23, the URL goes through CustomTabActivityHelper with a WebviewFallback.
            // On 23 and below, it is sent as a plain ACTION_VIEW intent.
            if (i > 23) {
                intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // A null session binder in the extras marks the intent as a custom-tab request
                // without tying it to a session.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                j.d.a.c customTabsIntent = new j.d.a.c(intent, null);
                CustomTabActivityHelper.openCustomTab(fragment.s0(), customTabsIntent, Uri.parse(fragment.pendingUrl), new WebviewFallback());
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.pendingUrl));
                fragment.G0(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.s0(), "Something went wrong", 0).show();
        }
    }

    public CustomTabOpenListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
