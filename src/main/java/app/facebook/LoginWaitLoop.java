/*
 * Blocks its thread, checking every four seconds, until the login screen's checkingLogin flag
 * turns false; an interrupt is printed and the checks go on.
 */
package app.facebook;

import video.downloader.freevideodownloader.fbnewmodule.MainLoginScreen;

public final class LoginWaitLoop implements Runnable {
  public final MainLoginScreen loginScreen;

  public LoginWaitLoop(MainLoginScreen loginScreen) {
    this.loginScreen = loginScreen;
  }

  @Override
  public final void run() {
    while (loginScreen.checkingLogin) {
      try {
        Thread.sleep(4000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
