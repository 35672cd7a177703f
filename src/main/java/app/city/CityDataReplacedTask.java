package app.city;

import app.weather.ui.WeatherStateDispatcher;

import java.util.HashSet;

/**
 * A main-thread task of kind 6: reports the data types in flags whose data a city (target) has
 * just replaced, to the city listeners and then to the city's own callbacks.
 */
public final class CityDataReplacedTask implements Runnable {
    public final int flags;
    public final int kind;
    public final Object target;

    public CityDataReplacedTask(int flags, int kind, Object target) {
        this.flags = flags;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CityDataManager city = (CityDataManager) target;
        // Same rule as CityUpdateTask: the callbacks cannot change while they are told.
        synchronized (city.callbacks) {
            city.dispatching = true;
            CityListManager.notifyListenersOn(city, flags);
            for (WeatherStateDispatcher callback : (HashSet<WeatherStateDispatcher>) city.callbacks) {
                callback.dispatchFlag(flags);
            }
            city.dispatching = false;
        }
    }
}
