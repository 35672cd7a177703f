package city;

import androidx.lifecycle.l0_2;

import app.city.CityDataManager;
import app.city.CityListManager;

import java.util.ArrayList;

/**
 * The saved-city list of CityListManager under the names the splash, radar and city pages use.
 * The fields hold the same objects as CityListManager's, so locking, observing and posting through
 * either name act on one list and one pair of LiveData.
 */
public final class CityManager {
    /**
     * The saved cities; guarded by its own monitor.
     */
    public static final ArrayList cities = CityListManager.cities;
    /**
     * City list changes (CityListManager.cityListLiveData).
     */
    public static final l0_2 changes = CityListManager.cityListLiveData;
    /**
     * Loading progress of the city data as a pair of percent and text
     * (CityListManager.cityStatusLiveData).
     */
    public static final l0_2 loadState = CityListManager.cityStatusLiveData;

    private CityManager() {
    }

    /**
     * The number of saved cities, estimated from the pending queues while the list is loading.
     */
    public static int getCityCount() {
        return CityListManager.getCityCount();
    }

    /**
     * A copy of the city list.
     */
    public static ArrayList getCities() {
        return CityListManager.getCities();
    }

    /**
     * The city with this id, or null.
     */
    public static CityDataManager findCityById(int cityId) {
        return CityListManager.findCityById(cityId);
    }
}
