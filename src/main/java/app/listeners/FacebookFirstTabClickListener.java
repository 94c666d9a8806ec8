/*
 * Switches the Facebook screen's pager to page 0 and restyles both tab labels directly. The
 * Facebook tab gets the selected background and white text, and the download tab gets the
 * unselected background and black text.
 */
package app.listeners;

import android.view.View;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;

public final class FacebookFirstTabClickListener implements View.OnClickListener {
    public final Activity_Main_Facebook activity;

    @Override
    public final void onClick(View view) {
        Activity_Main_Facebook activity2 = activity;
        // If this changes the page, the registered FacebookPageChangeListener applies the same
        // styles. The styling here also covers a tap on the page already shown.
        activity2.viewPager.setCurrentItem(0);
        CommonHelpers.setFacebookTabBackground(activity2, R.drawable.facebook_selected, activity2.facebookTab);
        activity2.facebookTab.setTextColor(activity2.getResources().getColor(R.color.white));
        CommonHelpers.setFacebookTabBackground(activity2, R.drawable.unselected, activity2.downloadTab);
        activity2.downloadTab.setTextColor(activity2.getResources().getColor(R.color.black));
    }

    public FacebookFirstTabClickListener(Activity_Main_Facebook activity_Main_Facebook) {
        this.activity = activity_Main_Facebook;
    }
}
