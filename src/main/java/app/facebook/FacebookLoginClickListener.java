/*
 * The sheet is dismissed before the login screen starts. Starting it through the fragment with
 * startActivityForResult sends the result back to the host fragment's onActivityResult with
 * request code 100.
 */
package app.facebook;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import video.downloader.freevideodownloader.fbnewmodule.MainLoginScreen;

/**
 * Login on the login sheet: closes the sheet and opens the login screen (request code 100).
 */
public final class FacebookLoginClickListener implements View.OnClickListener {
    public final FacebookFragment host;
    public final BottomSheetDialog dialog;

    public FacebookLoginClickListener(FacebookFragment host, BottomSheetDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        host.startActivityForResult(new Intent(host.context, MainLoginScreen.class), 100);
    }
}
