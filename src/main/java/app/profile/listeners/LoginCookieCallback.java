package app.profile.listeners;

import android.webkit.ValueCallback;

import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;

/**
 * Stateless callback shared through INSTANCE; the value passed in is never read.
 */
public final class LoginCookieCallback implements ValueCallback {
    public static final LoginCookieCallback INSTANCE = new LoginCookieCallback();
    @Override
    public final void onReceiveValue(Object obj) {
        int code = ActivityLoginInstagram.placeholderCode;
    }
}
