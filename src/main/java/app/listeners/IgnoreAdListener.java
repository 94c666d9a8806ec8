/*
 * Do-nothing listener for mobile ads SDK initialization; the status is ignored, and the single
 * INSTANCE can be passed wherever a listener is required.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class IgnoreAdListener implements OnInitializationCompleteListener {
    public static final IgnoreAdListener INSTANCE = new IgnoreAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
