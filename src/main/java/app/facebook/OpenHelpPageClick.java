/*
 * Bottom-sheet click handler that closes the sheet and then opens the help page with a VIEW
 * intent, leaving the system to pick the app.
 */
package app.facebook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenHelpPageClick implements View.OnClickListener {
  public final FacebookFragment host;

  public final BottomSheetDialog dialog;

  public OpenHelpPageClick(FacebookFragment host_, BottomSheetDialog dialog_) {
    host = host_;
    dialog = dialog_;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-help.example/home")));
  }
}
