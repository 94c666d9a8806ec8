/*
 * Settings action that empties the app's cache directory through
 * Activity_Setting.deleteRecursively, confirms with a toast, then has the activity refresh its
 * cache-size display.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class ClearCacheClickListener implements View.OnClickListener {

    public final Activity_Setting activity;

    @Override
    public final void onClick(View v) {
        try {
            File dir = this.activity.getCacheDir();
            // The toast only shows when the cache directory exists; any exception is swallowed,
            // and the size refresh below runs either way.
            if (dir != null && dir.isDirectory()) {
                Activity_Setting.deleteRecursively(dir);
                Toast.makeText(this.activity, "Cache Cleared...", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
        }
        this.activity.updateCacheSize();
    }

    public ClearCacheClickListener(Activity_Setting activity) {
        this.activity = activity;
    }
}
