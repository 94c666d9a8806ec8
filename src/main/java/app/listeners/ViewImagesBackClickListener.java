package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

/**
 * Back button on the image viewer.
 */
public final class ViewImagesBackClickListener implements View.OnClickListener {
    public final Activity_View_Whatsapp_Images activity;

    @Override
    public final void onClick(View view) {
        // The press is counted in the shared AppUtils.adClickCount first, then handled like a
        // system back press.
        AppUtils.adClickCount++;
        this.activity.onBackPressed();
    }

    public ViewImagesBackClickListener(Activity_View_Whatsapp_Images activity_View_Whatsapp_Images) {
        this.activity = activity_View_Whatsapp_Images;
    }
}
