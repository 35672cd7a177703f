package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's listener of paid impressions. This build shows no ad, so it is
 * never called.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
