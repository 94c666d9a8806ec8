/*
 * Tap handler for the WhatsApp screen's image tab. It shows pager page 0, gives imageTab the
 * whatsapp_selected background with white text, and gives savedTab the unselected background with
 * black text.
 */
package app.listeners;

import android.view.View;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;

public final class WhatsappImageTabClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;


    @Override
    public final void onClick(View it) {
        // Matches TabPageChangeListener for page 0. Change both together so a tap and a swipe give
        // the same styling.
        activity.viewPager.setCurrentItem(0);
        // The drawables are read straight from resources here, while WhatsappSavedTabClickListener
        // goes through CommonHelpers; both paths end in setBackground on the tab.
        activity.imageTab.setBackground(activity.getResources().getDrawable(R.drawable.whatsapp_selected));
        activity.imageTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.savedTab.setBackground(activity.getResources().getDrawable(R.drawable.unselected));
        activity.savedTab.setTextColor(activity.getResources().getColor(R.color.black));
    }

    public WhatsappImageTabClickListener(Activity_Whatsapp activity) {
        this.activity = activity;
    }
}
