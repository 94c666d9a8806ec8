/*
 * Shared no-op WebView ValueCallback. Any value it receives is ignored.
 */
package app.profile.listeners;

import android.webkit.ValueCallback;


public final class LoginCookieCallback implements ValueCallback {
    public static final LoginCookieCallback INSTANCE = new LoginCookieCallback();
    @Override
    public final void onReceiveValue(Object obj) {
    }
}
