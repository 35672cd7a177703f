package city;

import app.city.ObjectLiveData;

import app.city.SharedStateHolder;

/**
 * The locating state under the name the city pages read it by.
 */
public final class LocationState {
    /**
     * Locating status (SharedStateHolder.liveDataHolder): 0 idle, 1 and 2 locating, 3 located,
     * 4 failed; null counts as 0.
     */
    public static final ObjectLiveData status = SharedStateHolder.liveDataHolder;

    private LocationState() {
    }
}
