/*
 * Opens a rating dialog from the settings screen unless the check_rate preference is already true,
 * in which case it only shows a toast. The dialog holds a rating bar, a Not now button that closes
 * it, and a Submit button handled by RateDialogClickListener with the activity, dialog and rating
 * bar.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.Toast;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class RateUsClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    @Override
    public final void onClick(View view) {
        Activity_Setting activity2 = activity;
        if (!activity2.preferences.getBoolean("check_rate", false)) {
            Dialog dialog = new Dialog(activity2);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_us_dailog);
            // Back presses and touches outside the dialog do not close it. Only its two buttons
            // do.
            dialog.setCancelable(false);
            RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
            dialog.findViewById(R.id.txtnotnow).setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.findViewById(R.id.txtsubmit).setOnClickListener(new RateDialogClickListener(activity2, dialog, ratingBar));
            dialog.show();
            // Returning here means the toast below appears only in the already-rated case.
            return;
        }
        Toast.makeText(activity2, "Already Give Rate", Toast.LENGTH_SHORT).show();
    }

    public RateUsClickListener(Activity_Setting activity_Setting) {
        this.activity = activity_Setting;
    }
}
