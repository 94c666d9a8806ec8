/*
 * Back-button handler for the hashtag home screen. It raises the shared AppUtils.adClickCount and
 * then runs the activity's normal back handling.
 */
package app.hashtag;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;

public final class HomeBackListener implements View.OnClickListener {

    public final Home_Hash_Activity activity;

    public HomeBackListener(Home_Hash_Activity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.adClickCount++;
        this.activity.onBackPressed();
    }
}
