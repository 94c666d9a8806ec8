/*
 * Submit handler for the rating dialog: closes it, then routes by star count. Ratings of 3.0 or
 * below open Activity_Feedback; higher ones store check_rate = true in the settings preferences
 * and open the app's store page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import video.downloader.freevideodownloader.activity.Activity_Feedback;
import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class RateDialogClickListener implements View.OnClickListener {

    public final Activity_Setting activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent;

        // The split is inclusive: 3 stars goes to feedback, while 3.5, if the bar allows half
        // steps, goes to the store.
        if (ratingBar.getRating() <= 3.0F) {
            intent = new Intent(this.activity, Activity_Feedback.class);
        } else {
            // Recorded only on the store path, so a low rating leaves check_rate unchanged.
            activity.preferencesEditor.putBoolean("check_rate", true);
            activity.preferencesEditor.apply();
            intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://play.google.com/store/apps/details?id=video.downloader.freevideodownloader"));
        }

        activity.startActivity(intent);
    }

    public RateDialogClickListener(Activity_Setting activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }
}
