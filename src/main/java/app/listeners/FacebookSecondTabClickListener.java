package app.listeners;

import android.view.View;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;

/**
 * Switches the Facebook screen's pager to page 1 and restyles both tab labels directly. The
 * download tab gets the selected background and white text, and the Facebook tab gets the
 * unselected background and black text.
 */
public final class FacebookSecondTabClickListener implements View.OnClickListener {
    public final Activity_Main_Facebook activity;

    @Override
    public final void onClick(View view) {
        Activity_Main_Facebook activity2 = activity;
        // If this changes the page, the registered FacebookPageChangeListener applies the same
        // styles. The styling here also covers a tap on the page already shown.
        activity2.viewPager.setCurrentItem(1);
        CommonHelpers.setFacebookTabBackground(activity2, R.drawable.facebook_selected, activity2.downloadTab);
        activity2.downloadTab.setTextColor(activity2.getResources().getColor(R.color.white));
        CommonHelpers.setFacebookTabBackground(activity2, R.drawable.unselected, activity2.facebookTab);
        activity2.facebookTab.setTextColor(activity2.getResources().getColor(R.color.black));
    }

    public FacebookSecondTabClickListener(Activity_Main_Facebook activity_Main_Facebook) {
        this.activity = activity_Main_Facebook;
    }
}
