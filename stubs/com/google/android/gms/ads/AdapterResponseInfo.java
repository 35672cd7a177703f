package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's description of the ad source (network) that answered a request.
 */
public final class AdapterResponseInfo {
    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
