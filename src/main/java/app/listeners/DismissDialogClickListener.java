package app.listeners;

import android.app.Dialog;
import android.view.View;

import video.downloader.freevideodownloader.activity.Activity_Setting;

/**
 * Closes only the dialog it was built with.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int i = Activity_Setting.INITIAL_STATE;
        // Nothing is saved, so the dialog can be shown again later.
        this.dialog.dismiss();
    }

    public DismissDialogClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
