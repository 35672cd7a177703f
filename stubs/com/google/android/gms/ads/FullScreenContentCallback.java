package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's callback of a full-screen ad's show; every event does nothing
 * unless overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
