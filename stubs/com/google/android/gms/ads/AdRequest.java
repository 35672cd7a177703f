package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request. This build's requests carry no targeting.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds a request. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
