package adcallbacks;

/**
 * Told when an ad has been loaded, with the loaded ad (its view or holder) to bind.
 */
public interface AdResultListener {

    /** Binds the loaded ad. */
    void bindAdView(Object adView);
}
