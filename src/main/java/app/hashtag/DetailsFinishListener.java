/*
 * Closes the hashtag details screen. It uses the same static AppUtils.adClickCount that the home
 * back handler and both open runnables also raise.
 */
package app.hashtag;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.hashtag.Details_HashTag_Activity;

/**
 * Counts the click in AppUtils.adClickCount and then finishes the details screen.
 */
public final class DetailsFinishListener implements View.OnClickListener {

    public final Details_HashTag_Activity activity;

    public DetailsFinishListener(Details_HashTag_Activity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.adClickCount++;
        this.activity.finish();
    }
}
