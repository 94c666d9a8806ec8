/*
 * Click handler that adds one to the shared ad-click counter and opens the Instagram login screen
 * for a result.
 */
package app.gartaro;

import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;
import app.media.AppUtils;

public final class InstaLoginOpenListener implements android.view.View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        InstaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
            // Request code 100 is the same one PrivateDownloadClickListener uses for this login
            // screen.
            fragment.startActivityForResult(new Intent(fragment.hostContext, ActivityLoginInstagram.class), 100);

    }

    public InstaLoginOpenListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
