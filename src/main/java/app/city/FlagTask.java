package app.city;

import android.util.SparseArray;

import androidx.appcompat.widget.q4;

import app.weather.forecast.FallbackSource;
import info.AppInfo;

import java.util.ArrayList;

/**
 * The refresh of one data type of a city; type is the type's bit in the update flags. liveData
 * holds the state of the last refresh: 0 none yet, 1 updating, 3 updated, 4 failed, 5 already up
 * to date.
 */
public final class FlagTask {
    public final CityDataManager city;
    public final int type;
    public final ObjectLiveData liveData = new ObjectLiveData(0);

    public FlagTask(CityDataManager city, int type) {
        this.city = city;
        this.type = type;
    }

    /**
     * Fills the type's data on the calling thread when the city is made. With load true it is
     * fetched, downloading what is stale, as a city that is being added needs its forecasts
     * before it is kept; with false only the cached data is read.
     */
    public static void setEnabled(FlagTask task, boolean load) {
        synchronized (task) {
            FallbackSource source = source(task);
            if (source != null) {
                store(task, load ? source.fetchForecast(task.city.request) : source.fetchBoth(task.city.request));
            }
        }
    }

    /**
     * Refreshes the type's data unless the city has been disposed (alive false). Data the source
     * still accepts is kept. Otherwise the listeners learn that the type is loading, then that
     * its data was replaced (when the fetch gave data), then that it is no longer loading. Runs
     * of the same task wait for each other.
     */
    public static void update(FlagTask task, boolean alive) {
        if (!alive) {
            return;
        }
        synchronized (task) {
            CityDataManager city = task.city;
            FallbackSource source = source(task);
            // A type whose source set has no source is never refreshed.
            if (source == null) {
                return;
            }
            if (city.fetchByFlag(task.type)) {
                task.liveData.post(5);
                return;
            }
            task.liveData.post(1);
            CityDataManager.postPendingTypes(task.type, city, true);
            boolean stored = store(task, source.fetchForecast(city.request));
            // When every download failed, the source gives back the old cache, still stale.
            task.liveData.post(stored && city.fetchByFlag(task.type) ? 3 : 4);
            if (stored) {
                CityDataManager.postPendingFlags(city, task.type);
            }
            CityDataManager.postPendingTypes(task.type, city, false);
        }
    }

    /**
     * The source of the task's type in the city's source set, or null when the set has none.
     */
    private static FallbackSource source(FlagTask task) {
        q4 sources = task.city.sourceSet;
        switch (task.type) {
            case 8:
                return (FallbackSource) sources.a;
            case 16:
                return (FallbackSource) sources.d_3;
            case 32:
                return (FallbackSource) sources.c;
            case 64:
                return (FallbackSource) sources.b;
            case 128:
                return (FallbackSource) sources.e;
            case 256:
                return (FallbackSource) sources.f;
            case 512:
                return (FallbackSource) sources.g;
            default:
                return null;
        }
    }

    /**
     * Puts data into the city where the task's type keeps it. Returns false when there is no
     * data, which leaves the stored data as it was.
     */
    private static boolean store(FlagTask task, Object data) {
        CityDataManager city = task.city;
        switch (task.type) {
            case 8: {
                // hourly items first, days second
                AppInfo forecasts = (AppInfo) data;
                if (forecasts == null || isEmpty(forecasts.first) || isEmpty(forecasts.second)) {
                    return false;
                }
                CityDataManager.replaceCities(city, (ArrayList) forecasts.first);
                CityDataManager.replaceFavorites(city, (ArrayList) forecasts.second);
                return true;
            }
            case 16:
                if (isEmpty(data)) {
                    return false;
                }
                CityDataManager.replaceTopCities(city, (ArrayList) data);
                return true;
            case 32:
                if (data == null) {
                    return false;
                }
                CityDataManager.setLocation(city, (location.LocationResult2) data);
                return true;
            case 64:
                if (data == null) {
                    return false;
                }
                city.weatherCache.set(data);
                return true;
            case 128:
                if (data == null) {
                    return false;
                }
                city.settingsCache.set(data);
                return true;
            case 256:
                if (isEmpty(data)) {
                    return false;
                }
                CityDataManager.replaceRecentCities(city, (ArrayList) data);
                return true;
            case 512: {
                SparseArray items = (SparseArray) data;
                if (items == null || items.size() == 0) {
                    return false;
                }
                // Same monitor as cloneSparse, so a copy is never taken half replaced.
                synchronized (city.citySparseMap) {
                    city.citySparseMap.clear();
                    for (int i = 0; i < items.size(); i++) {
                        city.citySparseMap.put(items.keyAt(i), items.valueAt(i));
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean isEmpty(Object list) {
        return list == null || ((ArrayList) list).isEmpty();
    }
}
