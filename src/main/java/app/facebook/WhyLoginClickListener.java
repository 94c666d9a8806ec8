/*
 * Dismisses the sheet first, then builds an AlertDialog on the host's activity from the login info
 * title and note string resources. The Ok button has no listener, so it only closes the alert.
 */
package app.facebook;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import video.downloader.freevideodownloader.R;

/**
 * "Why login" on the login sheet: closes the sheet and explains in an alert.
 */
public final class WhyLoginClickListener implements View.OnClickListener {
    public final FacebookFragment host;
    public final BottomSheetDialog dialog;

    public WhyLoginClickListener(FacebookFragment host, BottomSheetDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        new AlertDialog.Builder(host.getActivity()).setTitle(R.string.login_info_fb)
                .setMessage(R.string.login_note_fb).setPositiveButton("Ok", null).show();
    }
}
