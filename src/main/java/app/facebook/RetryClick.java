/*
 * Try-again button of the no-internet dialog. Once online, it refetches the URL field, closes the
 * dialog and clears noInternetDialogShown so the dialog can appear again; offline, it only shows a
 * toast.
 */
package app.facebook;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class RetryClick implements View.OnClickListener {
  public final FacebookFragment host;

  public final Dialog dialog;

  public RetryClick(FacebookFragment host_, Dialog dialog_) {
    host = host_;
    dialog = dialog_;
  }

  @Override
  public final void onClick(View view) {
    if (host.isNetworkConnected()) {
      host.fetchFromInput();
      dialog.dismiss();
      host.noInternetDialogShown = false;
    } else {
      Toast.makeText(host.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
  }
}
