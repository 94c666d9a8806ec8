/*
 * Click handler created by the settings screen's image pager adapter; it reaches back through that
 * adapter to its activity to close the activity's shared dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import video.downloader.freevideodownloader.activity.Activity_Setting;

/**
 * Closes the settings activity's dialog field, not a dialog of its own.
 */
public final class HowToUseCloseClickListener implements View.OnClickListener {
    /**
     * Holds the adapter rather than the activity, so the dialog field is looked up again on every
     * click.
     */
    public final Activity_Setting.ImagePagerAdapter owner;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.owner.activity.dialog;
        // A null or already hidden dialog is left untouched.
        if (dialog != null && dialog.isShowing()) {
            this.owner.activity.dialog.dismiss();
        }
    }

    public HowToUseCloseClickListener(Activity_Setting.ImagePagerAdapter imagePagerAdapter) {
        this.owner = imagePagerAdapter;
    }
}
