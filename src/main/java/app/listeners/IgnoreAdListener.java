package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import video.downloader.freevideodownloader.activity.Activity_SplashScreen;

public final class IgnoreAdListener implements OnInitializationCompleteListener {
    /**
     * One shared, stateless instance. It ignores the status it receives.
     */
    public static final IgnoreAdListener INSTANCE = new IgnoreAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Reads the splash screen's static state; the value itself is not used.
        int initialState = Activity_SplashScreen.INITIAL_STATE;
    }
}
