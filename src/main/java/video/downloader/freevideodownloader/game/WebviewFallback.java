package video.downloader.freevideodownloader.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Without Custom Tabs the page goes to whatever app views web links.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
