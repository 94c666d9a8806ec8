package app.listeners;

import video.downloader.freevideodownloader.activity.Activity_SplashScreen;

public final class IgnoreAdListener implements d.i.b.b.a.y.c {
    /**
     * One shared, stateless instance. It ignores the status it receives.
     */
    public static final IgnoreAdListener INSTANCE = new IgnoreAdListener();

    @Override
    public final void a(d.i.b.b.a.y.b adstatus) {
        // Reads the splash screen's static state; the value itself is not used.
        int initialState = Activity_SplashScreen.INITIAL_STATE;
    }
}
