/*
 * Click handler for the login prompt. The ad counter and the alert flag are updated before the
 * login screen is started.
 */
package app.gartaro;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;
import app.media.AppUtils;

/**
 * Closes the login prompt and opens the Instagram login screen. The result returns to InstaFragment
 * under request code 100.
 */
public final class LoginDialogClickListener implements View.OnClickListener {
    public final InstaFragment fragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        InstaFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // Counted on every tap, whether or not the dialog was still showing.
        AppUtils.adClickCount++;
        // isAlertShown is cleared only when the dialog was still showing, so a tap after dismissal
        // leaves the flag as it is.
        if (dialog.isShowing()) {
            fragment.isAlertShown = false;
            dialog.dismiss();
        }
        fragment.startActivityForResult(new Intent(fragment.hostContext, ActivityLoginInstagram.class), 100);
    }

    public LoginDialogClickListener(InstaFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
