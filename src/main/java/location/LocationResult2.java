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

    public LocationResult2(ArrayList cities) {
        this.cities = cities;
    }
}
