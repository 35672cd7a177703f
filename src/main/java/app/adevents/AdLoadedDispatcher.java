package app.adevents;

import java.util.ArrayList;

/**
 * Hands every newly loaded interstitial ad to the registered listeners (functions of the ad), for
 * example the paid-event tracking.
 */
public final class AdLoadedDispatcher {
    public static final AdLoadedDispatcher instance = new AdLoadedDispatcher();

    public final ArrayList listeners = new ArrayList();

    private AdLoadedDispatcher() {
    }
}
