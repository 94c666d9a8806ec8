/*
 * Switches the Instagram screen's pager to page 0 and restyles both tab labels directly. The
 * Instagram tab gets the selected background and white text, and the download tab gets the
 * unselected background and black text.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;

public final class InstagramFirstTabClickListener implements View.OnClickListener {
    public final Activity_Instagram_Main activity;

    @Override
    public final void onClick(View view) {
        Activity_Instagram_Main activity2 = activity;
        // If this changes the page, a registered InstagramPageChangeListener applies the same
        // styles. The styling here also covers a tap on the page already shown.
        activity2.viewPager.setCurrentItem(0);
        activity2.instagramTab.setTextColor(Color.parseColor("#f44336"));
        activity2.downloadTab.setTextColor(Color.parseColor("#000000"));
        // The resource colors set after the backgrounds are the text colors that stay on the tabs.
        CommonHelpers.setInstagramTabBackground(activity2, R.drawable.selected, activity2.instagramTab);
        activity2.instagramTab.setTextColor(activity2.getResources().getColor(R.color.white));
        CommonHelpers.setInstagramTabBackground(activity2, R.drawable.unselected, activity2.downloadTab);
        activity2.downloadTab.setTextColor(activity2.getResources().getColor(R.color.black));
    }

    public InstagramFirstTabClickListener(Activity_Instagram_Main activity_Instagram_Main) {
        this.activity = activity_Instagram_Main;
    }
}
