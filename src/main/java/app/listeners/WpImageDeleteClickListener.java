/*
 * Asks for confirmation before deleting the current status in WPImageViewedActivity. The dialog's
 * positive button runs WpStatusDeleteConfirmListener and its negative button closes it through
 * DismissDialogListener.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpImageDeleteClickListener implements View.OnClickListener {
    public final WPImageViewedActivity activity;

    public WpImageDeleteClickListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        WPImageViewedActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure want to delete ?");
        WpStatusDeleteConfirmListener positiveDeleteListener = new WpStatusDeleteConfirmListener(activity);
        builder.setPositiveButton(R.string.yes, positiveDeleteListener);
        DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
        builder.setNegativeButton("No", dismissListener);
        // Because the dialog cannot be cancelled, neither a back press nor an outside tap closes
        // it; one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.show();
    }
}
