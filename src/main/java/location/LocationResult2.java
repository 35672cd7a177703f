package location;

import java.util.ArrayList;

/**
 * The alerts of a city, the data a city keeps under flag 32 (CityDataManager.locationCache).
 */
public final class LocationResult2 {
    /**
     * The alerts (AlertData); may be null when the source gave none.
     */
    public final ArrayList cities;
    /**
     * When the alerts were fetched (the cache file's modification time), in epoch milliseconds.
     */
    public final long updateTime;

    public LocationResult2(ArrayList cities, long updateTime) {
        this.cities = cities;
        this.updateTime = updateTime;
    }
}
