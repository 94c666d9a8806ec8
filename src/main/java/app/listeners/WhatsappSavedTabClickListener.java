/*
 * Tap handler that mirrors the image-tab handler for page 1. savedTab gets the selected drawable
 * and white text, and imageTab gets the unselected drawable and black text. Backgrounds are set
 * through CommonHelpers.setWhatsappTabBackground, which loads the drawable with ContextCompat and
 * sets it on the tab passed in.
 */
package app.listeners;

import android.view.View;

import shared.helpers.CommonHelpers;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;

/**
 * Jumps to the saved page (1) and highlights savedTab.
 */
public final class WhatsappSavedTabClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;

    @Override
    public final void onClick(View view) {
        Activity_Whatsapp activity2 = this.activity;
        // The page switch and the restyling run in one click callback on the main thread.
        activity2.viewPager.setCurrentItem(1);
        CommonHelpers.setWhatsappTabBackground(activity2, R.drawable.whatsapp_selected, activity2.savedTab);
        activity2.savedTab.setTextColor(activity2.getResources().getColor(R.color.white));
        // Only imageTab is reset to unselected by this handler.
        CommonHelpers.setWhatsappTabBackground(activity2, R.drawable.unselected, activity2.imageTab);
        activity2.imageTab.setTextColor(activity2.getResources().getColor(R.color.black));
    }

    public WhatsappSavedTabClickListener(Activity_Whatsapp activity_Whatsapp) {
        this.activity = activity_Whatsapp;
    }
}
