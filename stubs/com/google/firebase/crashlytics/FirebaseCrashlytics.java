package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics: crashes and exceptions are reported nowhere.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Switches collection on or off: nothing is collected either way. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    /** Records a caught exception: nothing is recorded. */
    public void recordException(Throwable throwable) {
    }
}
