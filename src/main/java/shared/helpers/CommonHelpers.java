/*
 * Stateless static helpers. The three per-screen tab setters all delegate to setTabBackground,
 * which resolves the drawable id with ContextCompat against the given context and sets the result
 * as the tab's background. The private constructor prevents instances.
 */
package shared.helpers;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small helpers the tab screens and feedback share: a tab is highlighted by setting its
 * background drawable.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /**
     * Only wraps new StringBuilder(start); a null start throws NullPointerException.
     */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void setFacebookTabBackground(Context context, int drawable, TextView tab) {
        setTabBackground(context, drawable, tab);
    }

    public static void setInstagramTabBackground(Context context, int drawable, TextView tab) {
        setTabBackground(context, drawable, tab);
    }

    public static void setWhatsappTabBackground(Context context, int drawable, TextView tab) {
        setTabBackground(context, drawable, tab);
    }

    static void setTabBackground(Context context, int drawable, TextView tab) {
        tab.setBackground(ContextCompat.getDrawable(context, drawable));
    }
}
