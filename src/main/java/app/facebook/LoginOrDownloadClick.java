/*
 * Login switch handler. When logged out, it opens MainLoginScreen for a result with request code
 * 100. When logged in, it builds a yes/cancel dialog, with yes going to LogoutConfirmClick and
 * cancel going to the shared CancelClick.
 */
package app.facebook;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.fbnewmodule.MainLoginScreen;

public final class LoginOrDownloadClick implements View.OnClickListener {
  public final FacebookFragment host;

  public LoginOrDownloadClick(FacebookFragment host_) {
    host = host_;
  }

  @Override
  public final void onClick(View view) {
    if (!host.sessionManager.isLoggedIn()) {
      host.startActivityForResult(new Intent(host.context, MainLoginScreen.class), 100);
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
      builder.setPositiveButton(host.getResources().getString(R.string.yes), new LogoutConfirmClick(host));
      builder.setNegativeButton(host.getResources().getString(R.string.cancel), CancelClick.INSTANCE);
      AlertDialog dialog = builder.create();
      dialog.setTitle(host.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
      try {
        // Showing a dialog on a finishing activity fails, so it is skipped; requireActivity throws
        // if the fragment is detached, and the catch absorbs that.
        if (!host.requireActivity().isFinishing()) {
          dialog.show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
