/*
 * Keeps the process-wide list of loaded cities and rebuilds it from the stored city requests.
 * reloadCities rebuilds the list while holding lock and setting loading, and posts progress to
 * cityStatusLiveData and change events to cityListLiveData. waitForReload and setDataSource use
 * the same lock and flag, so callers can block until a reload finishes. The cities list is guarded
 * by its own monitor, and readers get copies or single lookups. Listener notification copies the
 * listener set so callbacks run outside that lock, and updates and saved-location loads run on
 * WeatherContext.executor.
 */
package app.city;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.q4;

import app.bridge.TaggedDelegate;
import app.ui.handler.DelayedAction;
import model.CityInfo;
import model.CityUpdateRequest;
import ids.CityIds;
import jobs.CityListener;
import app.task.DispatchTask;
import fenvaro.weather.ui.WeatherPages;
import info.AppInfo;
import app.widget2.WidgetUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class CityListManager {
    /**
     * Every method here guards this list with its own monitor; getCities hands out a copy so
     * callers can iterate without holding the lock.
     */
    public static final ArrayList cities = new ArrayList();
    public static DelayedAction dataSource;
    public static q4 weatherSource;
    public static final ObjectLiveData cityListLiveData = new ObjectLiveData();
    public static final ObjectLiveData cityStatusLiveData = new ObjectLiveData(new AppInfo(0, ""));

    static {
        new Handler(Looper.getMainLooper());
    }

    public static final HashSet listeners = new HashSet();

    /**
     * lock pairs with loading: reloadCities sets loading true on entry, then sets it false and
     * calls notifyAll on exit, which is what waitForReload blocks on.
     */
    public static final Object lock = new Object();
    public static boolean loading = true;

    public static final Object initLock = new Object();

    /**
     * Returns the UpdateRequest at once; the DataUpdateTask runs later on the executor and
     * receives this same request object.
     */
    public static UpdateRequest requestUpdate(CityInfo cityInfo, ArrayList hourlyData, boolean validate, boolean isImmediate, int networkId, TaggedDelegate delegate) {
        UpdateRequest request = new UpdateRequest(cityInfo, delegate);
        WeatherContext.executor.execute(new DataUpdateTask(cityInfo, hourlyData, validate, isImmediate, networkId, request));
        return request;
    }

    public static void setDataSource(int id) {
        synchronized (lock) {
            // Choosing the current source does not reload; it only clears loading and wakes
            // waiters. A different id is stored first, so that reloadCities builds the new q4 from
            // it through getDataSource.
            if (id == getDataSource()) {
                loading = false;
                lock.notifyAll();
            } else {
                WeatherContext.getPrefs().edit().putInt("datasource", id).apply();
                reloadCities(false);
            }
        }
    }

    public static int nextCityId() {
        // initLock serializes allocation. The result starts at the stored counter, is moved past
        // every loaded request id, and the next value is saved. Example: stored 3 and existing ids
        // 2 and 5: 3<=5 gives 6, so 6 is returned and 7 is saved. The result is always greater
        // than every loaded id.
        synchronized (initLock) {
            int cityId = WeatherContext.getPrefs().getInt("newCityId", 1);
            synchronized (cities) {
                for (CityDataManager city : (ArrayList<CityDataManager>) cities) {
                    if (cityId <= city.request.id) {
                        cityId = city.request.id + 1;
                    }
                }
            }

            WeatherContext.getPrefs().edit().putInt("newCityId", cityId + 1).apply();
            return cityId;
        }
    }

    public static int getCityCount() {
        synchronized (cities) {
            int size = cities.size();
            // While the list is empty, as before the first reload finishes, the count is estimated
            // as one for each non-empty queue plus dataSource.count(). For example, both queues
            // non-empty and 3 stored entries give 5.
            if (size != 0) {
                return size;
            } else {
                int count = 0;
                if (!CityDbUtils.primaryQueue.isEmpty()) {
                    count = 1;
                }
                if (!CityDbUtils.secondaryQueue.isEmpty()) {
                    count++;
                }

                return count + dataSource.count();
            }
        }
    }

    public static int getDataSource() {
        SharedPreferences prefs = WeatherContext.getPrefs();
        int defaultValue = (LoadConfig.parallel ? 2 : 2);
        int source = prefs.getInt("datasource", 2);
        // Only the values 1 to 4 are accepted; a missing or out-of-range stored value falls back
        // to 2.
        return (source == 1 || source == 2 || source == 3 || source == 4) ? source : 2;
    }

    public static CityDataManager findCityById(int cityId) {
        synchronized (cities) {
            for (CityDataManager city : (ArrayList<CityDataManager>) cities) {
                if (city.request.id == cityId) {
                    return city;
                }
            }
        }
        return null;
    }

    public static ArrayList getCities() {
        synchronized (cities) {
            return new ArrayList(cities);
        }
    }

    public static void loadSavedLocation(CityUpdateRequest updateRequest) {
        WeatherContext.executor.execute(new CityRequestTask(updateRequest, 1));
    }

    /**
     * Installs a fresh DelayedAction(1) as dataSource and seeds the shared live data with 0 only
     * if it holds nothing yet. It then marks a load as in progress, so waitForReload blocks until
     * a later reloadCities completes.
     */
    public static void resetState() {
        dataSource = new DelayedAction(1);
        ObjectLiveData liveData = SharedStateHolder.liveDataHolder;
        if (liveData.current() == null) {
            liveData.post(0);
        }
        loading = true;
        cityListLiveData.post(new CityChangeEvent(-1));
        WeatherContext.executor.execute(new DispatchTask(7));
    }

    /**
     * Both notify methods copy the listener set under its lock and call out without holding it.
     * The widget and page calls run once per registered listener and not at all when none is
     * registered. Bit 8 of flags adds the widget update; this method passes false and
     * notifyListenersOn passes true.
     */
    public static void notifyListenersOff(final CityDataManager city, final int flags) {
        HashSet listenerSet;
        synchronized (listeners) {
            listenerSet = new HashSet(listeners);
        }
        for (CityListener listener : (HashSet<CityListener>) listenerSet) {
            if ((flags & 8) != 0) {
                CityUpdateRequest cityUpdateRequest = city.request;
                boolean ok = false;
                HashSet cityIds = CityIds.ids;
                WidgetUpdater.update(cityUpdateRequest.id, ok);
            }
            WeatherPages.dispatchUpdate(city.request.id, flags, false);
        }
    }

    public static void notifyListenersOn(final CityDataManager city, final int flags) {
        HashSet listenerSet;
        synchronized (listeners) {
            listenerSet = new HashSet(listeners);
        }
        for (CityListener listener : (HashSet<CityListener>) listenerSet) {
            if ((flags & 8) != 0) {
                CityUpdateRequest cityUpdateRequest = city.request;
                boolean ok = true;
                HashSet cityIds = CityIds.ids;
                WidgetUpdater.update(cityUpdateRequest.id, ok);
            }
            WeatherPages.dispatchUpdate(city.request.id, flags, true);
        }
    }

    public static void addListener(CityListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void reloadCities(boolean onAppStart) {
        long timer = System.nanoTime();

        synchronized (lock) {
            loading = true;
            cityListLiveData.post(new CityChangeEvent(-1));
            // The whole reload holds lock; the weather source is rebuilt from the current data
            // source before any city is constructed.
            weatherSource = new q4(getDataSource());
            cityStatusLiveData.post(new AppInfo(0, ""));
            ArrayList requests = dataSource.loadAll();
            ArrayList loaded = new ArrayList();

            if (!requests.isEmpty()) {
                // A single request, or parallel loading turned off, builds the cities on this
                // thread; otherwise one CityLoadTask per request runs on the executor's service.
                if (!LoadConfig.parallel || requests.size() <= 1) {
                    for (int i = 0; i < requests.size(); i++) {
                        CityUpdateRequest request = (CityUpdateRequest) requests.get(i);
                        final CityUpdateRequest req = request;
                        loaded.add(new CityDataManager(req, dataSource, weatherSource, false));
                        // Progress is the loaded share as a truncated whole percent: the first of
                        // 3 cities gives (1/3)*100 = 33.
                        cityStatusLiveData.post(new AppInfo((int) (((loaded.size() + 0.0f) / (float) requests.size()) * 100.0f), req.name));
                    }
                } else {
                    ArrayList futures = new ArrayList();
                    for (int i = 0; i < requests.size(); i++) {
                        CityUpdateRequest request = (CityUpdateRequest) requests.get(i);
                        final CityUpdateRequest req = request;
                        futures.add(WeatherContext.executor.service.submit(new CityLoadTask(req, 2)));
                    }

                    // Futures are read in submission order, so loaded keeps the order of the
                    // requests and each progress name matches the request at the same index.
                    for (int i = 0; i < futures.size(); i++) {
                        Future future = (Future) futures.get(i);
                        try {
                            String status = "";
                            if (i < requests.size()) {
                                status = ((CityUpdateRequest) requests.get(i)).name;
                            }
                            loaded.add((CityDataManager) future.get());
                            cityStatusLiveData.post(new AppInfo((int) (((loaded.size() + 0.0f) / (float) requests.size()) * 100.0f), status));
                        } catch (ExecutionException ex) {
                            throw new IllegalStateException(ex);
                        } catch (InterruptedException ex) {
                            // An interruption also aborts the reload, keeping the interrupt status.
                            Thread.currentThread().interrupt();
                            throw new IllegalStateException(ex);
                        }
                    }
                }
            } else {
                // With no stored requests, progress goes straight to 100.
                cityStatusLiveData.post(new AppInfo(100, ""));
            }

            synchronized (cities) {
                // Except at app start, each loaded entry that is not equal to one already in the
                // list is dropped and marked updated. The i-- re-checks the element that shifted
                // into the removed slot.
                if (!onAppStart) {
                    for (int i = 0; i < loaded.size(); i++) {
                        if (!cities.contains(loaded.get(i))) {
                            ((CityDataManager) loaded.remove(i)).markUpdated();
                            i--;
                        }
                    }
                }

                // Every previous entry is marked updated before the list is replaced by the loaded
                // ones and sorted again.
                for (CityDataManager city : (ArrayList<CityDataManager>) cities) {
                    city.markUpdated();
                }

                cities.clear();
                cities.addAll(loaded);
                sortCities();
            }

            // The change event and the cleared flag come only after the list swap, so woken
            // waiters see the new list.
            cityListLiveData.post(new CityChangeEvent(1));
            loading = false;
            lock.notifyAll();
        }

        System.nanoTime();
        getCityCount();
    }

    public static void sortCities() {
        synchronized (cities) {
            Collections.sort(cities, new ListOrderComparator(15));
        }
    }

    /**
     * loading is checked once. If it is set, the caller blocks until a notifyAll from reloadCities
     * or setDataSource; an interrupt ends the wait silently.
     */
    public static void waitForReload() {
        synchronized (lock) {
            if (loading) {
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                    // Ignore interruption
                }
            }
        }
    }
}
