/*
 * Delivers a city's flag changes, added flags first and removed ones second. Each mask goes to the
 * global listeners through CityListManager, then to the city's own callbacks with true for added
 * and false for removed. The callbacks lock is held throughout, dispatching stays set for the
 * whole run, and a zero mask skips its half.
 */
package app.city;

import app.weather.ui.WeatherStateDispatcher;

import java.util.HashSet;

public final class CityUpdateTask implements Runnable {
    public final CityDataManager city;
    public final int addFlags;
    public final int removeFlags;

    public CityUpdateTask(CityDataManager city, int addFlags, int removeFlags) {
        this.city = city;
        this.addFlags = addFlags;
        this.removeFlags = removeFlags;
    }

    @Override
    public final void run() {
        synchronized (city.callbacks) {
            city.dispatching = true;
            if (addFlags != 0) {
                CityListManager.notifyListenersOff(city, addFlags);
                for (WeatherStateDispatcher callback : (HashSet<WeatherStateDispatcher>) city.callbacks) {
                    callback.dispatchFlags(addFlags, true);
                }
            }
            if (removeFlags != 0) {
                CityListManager.notifyListenersOff(city, removeFlags);
                for (WeatherStateDispatcher callback : (HashSet<WeatherStateDispatcher>) city.callbacks) {
                    callback.dispatchFlags(removeFlags, false);
                }
            }
            city.dispatching = false;
        }
    }
}
