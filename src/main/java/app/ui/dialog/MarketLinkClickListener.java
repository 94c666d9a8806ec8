/*
 * Opens a store page from a dialog button and then finishes the activity. The target URI is this
 * app's market details page unless url starts with "p_", in which case the rest of url is used.
 * Store codes g, c and m map to store package names, and mode decides whether the intent is pinned
 * to that package.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class MarketLinkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String mode;
    public final String store;
    public final String url;

    public MarketLinkClickListener(Activity activity, String url, String store, String mode) {
        this.activity = activity;
        this.url = url;
        this.store = store;
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Activity activity = this.activity;
        String str = this.url;
        String str2 = this.store;
        String str3 = this.mode;
        StringBuilder r = new StringBuilder("market://details?id=");
        r.append(activity.getPackageName());
        String sb = r.toString();
        if (str.startsWith("p_")) {
            sb = str.substring(2);
        }
        try {
            if (str2.trim().equals("g")) {
                str2 = "com.android.vending";
            }
            if (str2.trim().equals("c")) {
                str2 = "com.farsitel.bazaar";
            }
            if (str2.trim().equals("m")) {
                str2 = "ir.mservices.market";
            }
            // A blank mode counts as "0".
            if (str3.trim().equals("")) {
                str3 = "0";
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb));
            if (!str2.equals("")) {
                // Mode "1" opens only when the store app is installed, else nothing launches; "0"
                // pins the store when installed and otherwise lets any handler open; "2" never
                // pins; other modes launch nothing.
                if (str3.equals("1")) {
                    if (activity.getPackageManager().getLaunchIntentForPackage(str2) != null) {
                        intent.setPackage(str2);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK and 67108864 is
                        // Intent.FLAG_ACTIVITY_CLEAR_TOP.
                        intent.addFlags(268435456);
                        intent.addFlags(67108864);
                        activity.startActivity(intent);
                    }
                } else if (str3.equals("0")) {
                    if (activity.getPackageManager().getLaunchIntentForPackage(str2) != null) {
                        intent.setPackage(str2);
                    }
                    intent.addFlags(268435456);
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                } else if (str3.equals("2")) {
                    intent.addFlags(268435456);
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                }
            } else {
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                activity.startActivity(intent);
            }
        } catch (Exception unused) {
            // When starting fails and the store code was "g", the launch is retried with the web
            // details address; only a URI with the default market prefix is rewritten.
            if (str2.equals("com.android.vending")) {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(sb.replace("market://details?id=", "https://play.google.com/store/apps/details?id=")));
                intent2.addFlags(268435456);
                activity.startActivity(intent2);
            }
        }
        // Runs whatever happened above, including when no intent was launched.
        activity.finish();
    }
}
