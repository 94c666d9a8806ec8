/*
 * Click handler that finishes its activity for index 5; for any other index it builds an
 * IndexedClickListener with index 1 and forwards the same view to it.
 */
package video.downloader.freevideodownloader.activity;

import android.app.Activity;
import android.view.View;

/**
 * Activity_Qureka_Interstitial_Ads' other taps: index 5 (the close button) closes the screen, any
 * other (3, the headline) opens the call-to-action page as the ad image does.
 */
public final class IndexedTapListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;

    public IndexedTapListener(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (index == 5) {
            activity.finish();
        } else {
            // Index 1 is fixed, so every non-5 tap opens the call-to-action URL, never the info
            // page.
            new IndexedClickListener(1, activity).onClick(view);
        }
    }
}
