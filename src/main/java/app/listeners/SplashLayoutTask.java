/*
 * Builds the splash screen's view in code when run: a RelativeLayout holding one indeterminate
 * ProgressBar tinted with a fixed colour. It then makes that layout the activity's content,
 * replacing any earlier layout. It must run on the UI thread, because it creates views and calls
 * setContentView.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import video.downloader.freevideodownloader.activity.Activity_SplashScreen;

public final class SplashLayoutTask implements Runnable {
    public final Activity_SplashScreen activity;

    @Override // java.lang.Runnable
    public final void run() {
        Activity_SplashScreen activity = this.activity;
        // Tinted progress spinner, centred horizontally at the bottom of the screen
        RelativeLayout layout = new RelativeLayout(activity);
        ProgressBar bar = new ProgressBar(activity);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FF9B86"), PorterDuff.Mode.MULTIPLY);
        // The size is 100 by 100 raw pixels, not dp, so the spinner looks smaller on denser
        // screens.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, 50);
        layout.addView(bar, params);
        activity.setContentView(layout);
    }

    public SplashLayoutTask(Activity_SplashScreen activity) {
        this.activity = activity;
    }
}
