package app.listeners;

import android.view.View;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;

/**
 * Switches the Instagram screen's pager to page 1 and restyles both tab labels directly. The
 * download tab gets the selected background and white text, and the Instagram tab gets the
 * unselected background and black text.
 */
public final class InstagramSecondTabClickListener implements View.OnClickListener {
    public final Activity_Instagram_Main activity;

    @Override
    public final void onClick(View view) {
        Activity_Instagram_Main activity2 = activity;
        // If this changes the page, a registered InstagramPageChangeListener applies the same
        // styles. The styling here also covers a tap on the page already shown.
        activity2.viewPager.setCurrentItem(1);
        CommonHelpers.setInstagramTabBackground(activity2, R.drawable.selected, activity2.downloadTab);
        activity2.downloadTab.setTextColor(activity2.getResources().getColor(R.color.white));
        CommonHelpers.setInstagramTabBackground(activity2, R.drawable.unselected, activity2.instagramTab);
        activity2.instagramTab.setTextColor(activity2.getResources().getColor(R.color.black));
    }

    public InstagramSecondTabClickListener(Activity_Instagram_Main activity_Instagram_Main) {
        this.activity = activity_Instagram_Main;
    }
}
