// Stand-in for Facebook's sign-in (a sign-in service, not rebuilt): under Robolectric the login WebView loads nothing, so this
// leaves what the real page leaves behind, the c_user/xs cookies of a stubs/data/facebook user, and reports the page finished,
// so that MainLoginScreen's own cookie check runs unchanged.
package standin;

import android.webkit.CookieManager;
import android.webkit.WebView;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

public final class FacebookLogin {
    private FacebookLogin() {
    }

    /** Signs userId of users.json in on the login page shown in webView. */
    public static void signIn(WebView webView, String userId) throws IOException {
        String xs = FacebookRoutes.data("users.json").getAsJsonObject(userId).get("xs").getAsString();
        // Only c_user and xs are set, while a real Facebook login also leaves other cookies, such
        // as datr.
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=" + userId);
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=" + xs);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.facebook.com/");
    }
}
