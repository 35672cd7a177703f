package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's entry point. This build loads and plays no ad, so there is nothing
 * to start and nothing to mute.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Starts the SDK: nothing to start here. */
    public static void initialize(Context context) {
    }

    /** Whether ads play muted: no ad plays here. */
    public static void setAppMuted(boolean muted) {
    }
}
