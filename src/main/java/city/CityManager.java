package city;

import app.city.ObjectLiveData;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRequestTask;
import app.city.CitySaveTask;
import app.city.WeatherContext;
import model.CityUpdateRequest;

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
    public static final ObjectLiveData changes = CityListManager.cityListLiveData;
    /**
     * Loading progress of the city data as a pair of percent and text
     * (CityListManager.cityStatusLiveData).
     */
    public static final ObjectLiveData loadState = CityListManager.cityStatusLiveData;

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

    /**
     * Same as findCityById.
     */
    public static CityDataManager findCity(int cityId) {
        return findCityById(cityId);
    }

    /**
     * Sorts the list by the positions set on the cities' requests and stores every city's
     * position, on the executor.
     */
    public static void saveOrder() {
        ArrayList list;
        synchronized (cities) {
            CityListManager.sortCities();
            list = new ArrayList(cities);
        }
        for (CityDataManager city : (ArrayList<CityDataManager>) list) {
            WeatherContext.executor.execute(new CitySaveTask(city.networkListener));
        }
    }

    /**
     * Removes the city from the saved cities, on the executor.
     */
    public static void deleteCity(CityUpdateRequest info) {
        WeatherContext.executor.execute(new CityRequestTask(info, 1));
    }
}
