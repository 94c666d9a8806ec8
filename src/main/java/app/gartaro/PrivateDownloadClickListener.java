/*
 * Click handler for private downloads, which also adds one to the shared ad-click counter. If the
 * shared prefs say the user is logged out, it opens the login screen for a result. If the user is
 * logged in, it shows a yes/cancel alert whose yes button runs LogoutConfirmListener, and that
 * clears the login.
 */
package app.gartaro;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;
import app.media.AppUtils;
import app.media.PrefsManager;

public final class PrivateDownloadClickListener implements android.view.View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        InstaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
        // A missing IsInstaLogin key counts as logged out.
        if (!PrefsManager.getInstance(fragment.hostContext).prefs.getBoolean("IsInstaLogin", false)) {
            // This uses request code 100, the same as InstaLoginOpenListener.
            fragment.startActivityForResult(new Intent(fragment.hostContext, ActivityLoginInstagram.class), 100);

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostContext);
            builder.setPositiveButton(fragment.getResources().getString(R.string.yes), new LogoutConfirmListener(fragment));
            // Cancel uses the shared CancelDialogListener.INSTANCE; only yes changes any state.
            builder.setNegativeButton(fragment.getResources().getString(R.string.cancel), CancelDialogListener.INSTANCE);
            AlertDialog alert = builder.create();
            alert.setTitle(fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            try {
                // The alert is skipped while the activity is finishing, because showing a dialog
                // on a closing window throws. Any other failure is only printed.
                if (!fragment.requireActivity().isFinishing()) {
                            alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PrivateDownloadClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
