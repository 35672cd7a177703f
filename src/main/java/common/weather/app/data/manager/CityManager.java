package common.weather.app.data.manager;

import androidx.lifecycle.Observer;

import app.city.CityChangeEvent;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.location.LocationService;
import atreides.app.weather.base.entities.CityEntity;

import citylib.core.data.store.CityRepository;

import weathercore.app.base.data.city.City;

import java.util.List;

/**
 * The older screens' access to the saved cities: the city list and the locating state as
 * LiveData, adding and deleting cities. It stands over CityListManager and LocationService.
 * Must first be used on the main thread.
 */
public abstract class CityManager {

    /**
     * The saved cities, posted again after every change of the list.
     */
    public static final CityLiveData<List<City>> cityList = new CityLiveData<>();
    /**
     * The locating state: 0 idle, 1 and 2 locating, 3 failed, 4 found.
     */
    public static final CityLiveData<Integer> locationState = new CityLiveData<>();

    /**
     * Posts the list whenever CityListManager reports a change; -1 marks a reload in progress and
     * is skipped.
     */
    public static final Observer<Object> cityListObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object event) {
            if (event instanceof CityChangeEvent && ((CityChangeEvent) event).type == -1) {
                return;
            }
            cityList.postValue(City.getAllCities());
        }
    };

    /**
     * Copies the location service state, whose found and failed codes are the other way round.
     */
    public static final Observer<Object> locationObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object value) {
            int state = value == null ? 0 : (Integer) value;
            if (state == 3) {
                state = 4;
            } else if (state == 4) {
                state = 3;
            }
            locationState.setValue(state);
        }
    };

    static {
        CityListManager.cityListLiveData.observeAlways(cityListObserver);
        LocationService.stateLiveData.observeAlways(locationObserver);
    }

    public static CityLiveData<List<City>> getCityList() {
        return cityList;
    }

    public static CityLiveData<Integer> getLocationState() {
        return locationState;
    }

    /**
     * The same as getLocationState.
     */
    public static CityLiveData<Integer> getLocateState() {
        return locationState;
    }

    /**
     * Adds the city and fetches its forecasts; blocks until done. Returns the new city, or null
     * when the forecasts could not be fetched and the city was not kept.
     */
    public static City addCity(CityEntity entity) {
        CityDataManager added = CityListManager.requestUpdate(CityRepository.toCityInfo(entity), null, false, false, 0, null).awaitResult();
        return added == null ? null : new City(added);
    }

    /**
     * Removes the city from the list and from the saved cities.
     */
    public static void deleteCity(int cityId) {
        CityDataManager city = CityListManager.findCityById(cityId);
        if (city == null) {
            return;
        }
        boolean removed;
        synchronized (CityListManager.cities) {
            removed = CityListManager.cities.remove(city);
        }
        if (removed) {
            city.markUpdated();
            CityListManager.cityListLiveData.post(new CityChangeEvent(4));
        }
        CityListManager.loadSavedLocation(city.request);
    }

    /**
     * Stops a locating in progress.
     */
    public static void stop() {
        LocationService.stop();
    }
}
