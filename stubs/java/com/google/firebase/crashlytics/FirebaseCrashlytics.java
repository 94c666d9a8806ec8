// Stand-in for Firebase Crashlytics (not served by the registry): a crash reporter that sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * Records nothing here; Crashlytics would report it.
     */
    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }
}
