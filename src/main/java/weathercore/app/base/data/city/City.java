package weathercore.app.base.data.city;

import androidx.lifecycle.Observer;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.FlagTask;
import app.storage.PreferenceStore;
import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.WeatherAlertEntity;
import data.AlertData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One saved city as the older screens see it: its place data as a CityEntity, its alerts, and
 * listeners told when its forecasts change. It stands over the city's CityDataManager.
 * <p>
 * Change flags: 4 hourly forecast, 8 daily forecast, 0x40 alerts.
 */
public class City {

    /**
     * Hourly forecast changed.
     */
    public static final int FLAG_HOURLY = 4;
    /**
     * Daily forecast changed.
     */
    public static final int FLAG_DAILY = 8;
    /**
     * Alerts changed.
     */
    public static final int FLAG_ALERT = 0x40;

    /**
     * Key of the ids of the alerts the user has seen.
     */
    public static final String PREF_READ_ALERTS = "older.alert.read";

    /**
     * Told when the city's data has been replaced (onChanged) or its refresh state changed
     * (onStateChanged).
     */
    public interface OnChangeListener {
        void onChanged(int flags);

        void onStateChanged(int updateFlags);
    }

    /**
     * Told when the city's data has been replaced (onChanged, onCityChanged) or its refresh state
     * changed (onReset). Each screen overrides the calls it needs.
     */
    public interface CityListener {
        default void onReset(int reason) {
        }

        default void onChanged(int reason) {
        }

        default void onCityChanged(int flags) {
        }

        default void onCityRemoved(int cityId) {
        }
    }

    /**
     * Told when the city's data has been replaced (onChanged) or its refresh state changed
     * (onCleared).
     */
    public interface WeatherListener {
        void onChanged(int changedFlags);

        void onCleared(int changedFlags);
    }

    /**
     * Told when the city's data has been replaced (onCityChanged) or its refresh state changed
     * (onCityStateChanged).
     */
    public interface OnCityChangeListener {
        void onCityStateChanged(int flags);

        void onCityChanged(int flags);
    }

    public final CityDataManager manager;
    /**
     * The registered listeners of all four kinds, in registration order.
     */
    public final ArrayList<Object> listeners = new ArrayList<>();
    /**
     * Observers of the refresh tasks, present while at least one listener is registered.
     */
    public final ArrayList<TaskObserver> observers = new ArrayList<>();

    public City(CityDataManager manager) {
        this.manager = manager;
    }

    /**
     * The saved city with this id, or null.
     */
    public static City getCity(int cityId) {
        CityDataManager manager = CityListManager.findCityById(cityId);
        return manager == null ? null : new City(manager);
    }

    /**
     * The saved city with this id, or null.
     */
    public static City findById(int cityId) {
        return getCity(cityId);
    }

    /**
     * Number of saved cities.
     */
    public static int count() {
        return CityListManager.getCityCount();
    }

    /**
     * Number of saved cities.
     */
    public static int getCityCount() {
        return CityListManager.getCityCount();
    }

    /**
     * All saved cities in list order.
     */
    public static List<City> getAllCities() {
        ArrayList<City> cities = new ArrayList<>();
        for (Object manager : CityListManager.getCities()) {
            cities.add(new City((CityDataManager) manager));
        }
        return cities;
    }

    /**
     * All saved cities in list order.
     */
    public static List<City> getCities() {
        return getAllCities();
    }

    public CityEntity getCityEntity() {
        return new CityEntity(manager.request);
    }

    public CityEntity getInfo() {
        return getCityEntity();
    }

    public CityEntity getCityInfo() {
        return getCityEntity();
    }

    public CityEntity getLocation() {
        return getCityEntity();
    }

    public int getCityId() {
        return manager.request.id;
    }

    /**
     * Whether this is the city found by locating the device.
     */
    public boolean isLocatedCity() {
        return manager.request.currentLocation;
    }

    /**
     * The city's alerts in the order the source gave them.
     */
    public List<WeatherAlertEntity> getAlerts() {
        Set<String> read = PreferenceStore.getInstance().getStringSet(PREF_READ_ALERTS, new HashSet<String>());
        ArrayList<WeatherAlertEntity> alerts = new ArrayList<>();
        for (Object alert : manager.getLocationCities()) {
            WeatherAlertEntity entity = new WeatherAlertEntity(manager.request.id, (AlertData) alert);
            entity.read = read.contains(String.valueOf(entity.getId()));
            alerts.add(entity);
        }
        return alerts;
    }

    /**
     * Remembers that the user has seen the alert with this id.
     */
    public void markAlertRead(int alertId) {
        Set<String> read = new HashSet<>(PreferenceStore.getInstance().getStringSet(PREF_READ_ALERTS, new HashSet<String>()));
        read.add(String.valueOf(alertId));
        PreferenceStore.getInstance().edit().putStringSet(PREF_READ_ALERTS, read).apply();
    }

    public void addListener(OnChangeListener listener) {
        register(listener);
    }

    public void removeListener(OnChangeListener listener) {
        unregister(listener);
    }

    public void addListener(CityListener listener) {
        register(listener);
    }

    public void removeListener(CityListener listener) {
        unregister(listener);
    }

    public void addListener(WeatherListener listener) {
        register(listener);
    }

    public void removeListener(WeatherListener listener) {
        unregister(listener);
    }

    public void addOnCityChangeListener(OnCityChangeListener listener) {
        register(listener);
    }

    public void removeOnCityChangeListener(OnCityChangeListener listener) {
        unregister(listener);
    }

    /**
     * Adds a listener; the first one starts observing the forecast and alert refreshes. Must run
     * on the main thread.
     */
    public void register(Object listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (observers.isEmpty()) {
            observers.add(new TaskObserver(this, manager.cityTask, FLAG_HOURLY | FLAG_DAILY));
            observers.add(new TaskObserver(this, manager.searchTask, FLAG_ALERT));
            for (TaskObserver observer : observers) {
                observer.task.liveData.observeForever(observer);
            }
        }
    }

    /**
     * Removes a listener; the last one stops the observing. Must run on the main thread.
     */
    public void unregister(Object listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            for (TaskObserver observer : observers) {
                observer.task.liveData.removeObserver(observer);
            }
            observers.clear();
        }
    }

    /**
     * Tells every listener that the data under flags has been replaced.
     */
    public void dispatchChanged(int flags) {
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof OnChangeListener) {
                ((OnChangeListener) listener).onChanged(flags);
            }
            if (listener instanceof CityListener) {
                ((CityListener) listener).onChanged(flags);
                ((CityListener) listener).onCityChanged(flags);
            }
            if (listener instanceof WeatherListener) {
                ((WeatherListener) listener).onChanged(flags);
            }
            if (listener instanceof OnCityChangeListener) {
                ((OnCityChangeListener) listener).onCityChanged(flags);
            }
        }
    }

    /**
     * Tells every listener that the refresh state of the data under flags changed.
     */
    public void dispatchState(int flags) {
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof OnChangeListener) {
                ((OnChangeListener) listener).onStateChanged(flags);
            }
            if (listener instanceof CityListener) {
                ((CityListener) listener).onReset(flags);
            }
            if (listener instanceof WeatherListener) {
                ((WeatherListener) listener).onCleared(flags);
            }
            if (listener instanceof OnCityChangeListener) {
                ((OnCityChangeListener) listener).onCityStateChanged(flags);
            }
        }
    }

    /**
     * Watches one refresh task of the city. Its state 3 (updated) reports changed data, any later
     * state a state change; the value present when observing starts is skipped.
     */
    public static final class TaskObserver implements Observer<Object> {
        public final City city;
        public final FlagTask task;
        public final int flags;
        public boolean primed;

        public TaskObserver(City city, FlagTask task, int flags) {
            this.city = city;
            this.task = task;
            this.flags = flags;
        }

        @Override
        public void onChanged(Object value) {
            if (!primed) {
                primed = true;
                return;
            }
            if (value instanceof Integer && (Integer) value == 3) {
                city.dispatchChanged(flags);
            } else {
                city.dispatchState(flags);
            }
        }
    }
}
