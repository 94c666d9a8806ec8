// Stand-in for the OneSignal push SDK (not served by the registry): no push service; it only remembers the app id.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
