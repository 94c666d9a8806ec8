/*
 * Evaluates console.log(document.cookie) in the login screen's webView when run, putting the
 * page's cookie string into the WebView console; no result callback is given.
 */
package app.facebook;

import video.downloader.freevideodownloader.fbnewmodule.MainLoginScreen;

public final class CookieRunnable implements Runnable {
    public final MainLoginScreen activity;

    public CookieRunnable(MainLoginScreen fbloginActivity) {
        this.activity = fbloginActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.webView.evaluateJavascript("console.log(document.cookie)", null);
    }
}
