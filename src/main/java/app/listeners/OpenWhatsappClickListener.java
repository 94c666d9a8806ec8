/*
 * Click handler on the WhatsApp screen that gives the activity, as context, and the WhatsApp
 * package name to AppUtils.launchApp; what happens when that app is missing is left to launchApp.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;

public final class OpenWhatsappClickListener implements View.OnClickListener {
    public final Activity_Whatsapp activity;

    @Override
    public final void onClick(View view) {
        // Opens WhatsApp by package name through AppUtils.launchApp.
        AppUtils.launchApp(activity, "com.whatsapp");
    }

    public OpenWhatsappClickListener(Activity_Whatsapp whatsappActivity) {
        this.activity = whatsappActivity;
    }
}
