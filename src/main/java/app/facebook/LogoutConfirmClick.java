/*
 * Yes-handler for the login dialog. When logged in, it unchecks the switch, clears web cookies,
 * marks the session logged out, blanks the stored cookie id and hides the story row; when not
 * logged in, it only rechecks the switch.
 */
package app.facebook;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;

import video.downloader.freevideodownloader.MyApplicationClass;

public final class LogoutConfirmClick implements DialogInterface.OnClickListener {
  public final FacebookFragment host;

  public LogoutConfirmClick(FacebookFragment host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (!host.sessionManager.isLoggedIn()) {
      host.loginSwitch.setChecked(true);
    } else {
      host.loginSwitch.setChecked(false);
      host.sessionManager.putPref("login", "true");
      CookieManager.getInstance().removeAllCookie();
      host.sessionManager.putPref("login", "false");
      MyApplicationClass.prefsEditor.putString("FbCOOKIES_Id", "").commit();
      host.storyLayout.setVisibility(View.GONE);
    }
    dialog.cancel();
  }
}
