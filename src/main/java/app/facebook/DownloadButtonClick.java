/*
 * Handles the download button. With a network, it checks the URL field and either starts
 * fetchFromInput or shows an alert. Without one, it shows the no-internet dialog once, guarded by
 * the host's noInternetDialogShown flag, which RetryClick clears after reconnecting.
 */
package app.facebook;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import video.downloader.freevideodownloader.R;

public final class DownloadButtonClick implements View.OnClickListener {
  public final FacebookFragment host;

  public DownloadButtonClick(FacebookFragment host_) {
    host = host_;
  }

  @Override
  public final void onClick(View view) {
    if (host.isNetworkConnected()) {
      String url = host.urlEditText.getText().toString();
      String message;
      if (url.equals("")) {
        message = host.getResources().getString(R.string.enter_url);
      } else {
        if (url.contains("https") && (url.contains("m.facebook") || url.contains("www.facebook")
            || url.contains("i.facebook") || url.contains("mbasic.facebook") || url.contains("fb.watch"))) {
          host.fetchFromInput();
          return;
        }
        message = host.getResources().getString(R.string.enter_valid_url);
      }
      host.showAlertDialog(message, false);
    } else if (!host.noInternetDialogShown) {
      try {
        Dialog dialog = new Dialog(host.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nointernet);
        // Not cancelable, so it closes only through the retry button or the key listener.
        dialog.setCancelable(false);
        ((Button) dialog.findViewById(R.id.tryagain)).setOnClickListener(new RetryClick(host, dialog));
        dialog.show();
        host.noInternetDialogShown = true;
        dialog.setOnKeyListener(new NoInternetKeyListener(host, dialog));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
