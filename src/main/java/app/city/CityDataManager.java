/*
 * Holds one city's update request together with the data its refresh needs, and coordinates
 * refreshes for that city. The city, favorite, top and recent lists and the location cache are
 * each replaced under their own monitor, and readers take copies under that same monitor.
 * fetchByFlag and resolveFlags pass those copies to a fetcher from sourceSet, one fetcher per
 * data-type bit from 8 to 512. dispatchUpdate starts one RefreshRunnable per bit on
 * WeatherContext.executor. Bit masks posted from worker threads are batched for 300 ms and then
 * handed to the main handler, whose object also guards the masks.
 */
package app.city;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.appcompat.widget.q4;

import info.AppInfo;
import app.ui.handler.DelayedAction;
import app.weather.ui.WeatherStateDispatcher;
import app.weather.forecast.CacheFetcher;
import app.weather.forecast.DataFetcher;
import app.weather.forecast.LocationFetcher;
import app.weather.forecast.SearchFetcher;
import app.weather.forecast.SettingsFetcher;
import app.weather.forecast.TopCityFetcher;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class CityDataManager implements model.UpdateTarget {

    /**
     * Not final, unlike its aliases below: assigning a new request here leaves city, cityInfo,
     * info and entity on the constructor's object, while equals, hashCode and toString follow this
     * field.
     */
    public model.CityUpdateRequest request;
    /**
     * The same request as request, under the names some pages read it by.
     */
    public final model.CityUpdateRequest city, cityInfo;
    /**
     * The same request again, under the names the city list pages read it by: info for its id,
     * name and located flag, entity for its list position.
     */
    public final model.CityUpdateRequest info, entity;
    /**
     * Data types (the flag bits) whose refresh has started and that a page has not yet reported;
     * guarded by mainHandler, like the pending masks.
     */
    public int updateFlags = 0;
    /**
     * Zero until markUpdated first runs; while it is zero, dispatchUpdate gives each
     * RefreshRunnable firstUpdate=true.
     */
    public long lastUpdateMillis = 0;

    /**
     * Supplied by the constructor; the three caches below are created here, and locationCache is
     * read and written under its own monitor.
     */
    public final DelayedAction cityCache;
    public final DelayedAction weatherCache = new DelayedAction(14, false);
    public final DelayedAction locationCache = new DelayedAction(14, false);
    public final DelayedAction settingsCache = new DelayedAction(14, false);
    /**
     * Each list is guarded by its own monitor: the replace methods swap contents and the copy
     * getters return snapshots while holding it.
     */
    public final ArrayList cityList = new ArrayList();
    public final ArrayList favoriteCities = new ArrayList();
    public final ArrayList topCities = new ArrayList();
    public final ArrayList recentCities = new ArrayList();
    public final android.util.SparseArray citySparseMap = new android.util.SparseArray();

    /**
     * Posts batched work to the main thread; its object is also the monitor guarding updateFlags
     * and the pending masks.
     */
    public final android.os.Handler mainHandler = new Handler(Looper.getMainLooper());
    public final java.util.HashSet callbacks = new HashSet();
    /**
     * While true, addCallback and removeCallback throw ConcurrentModificationException instead of
     * changing callbacks.
     */
    public boolean dispatching = false;
    public int pendingUpdateFlags = 0;
    /**
     * Held only by the thread that is collecting a batch for postPendingFlags; other callers just
     * add their bits.
     */
    public final java.util.concurrent.locks.ReentrantLock updateLock = new ReentrantLock();
    public int pendingPrimaryTypes = 0, pendingSecondaryTypes = 0;
    public final java.util.concurrent.locks.ReentrantLock pendingLock = new ReentrantLock();

    /**
     * One FlagTask per data-type bit, the same bits that resolveFlags and dispatchUpdate test;
     * only cityTask is switched by the constructor's flag.
     */
    public final FlagTask cityTask = new FlagTask(this, 8);
    public final FlagTask favoriteTask = new FlagTask(this, 64);
    public final FlagTask alarmTask = new FlagTask(this, 16);
    public final FlagTask searchTask = new FlagTask(this, 32);
    public final FlagTask listTask = new FlagTask(this, 128);
    public final FlagTask detailTask = new FlagTask(this, 256);
    public final FlagTask refreshTask = new FlagTask(this, 512);
    public final holder.NetworkListener networkListener = new holder.NetworkListener(this);
    public final DataDispatcher dataRunnable = new DataDispatcher(this);

    public final q4 sourceSet;

    /**
     * Adds flags to the pending mask. The first caller to win updateLock waits 300 ms so that
     * calls from other threads can join, then drains the mask into one CityDataReplacedTask on the
     * main handler. Callers that lose tryLock return at once, and the winner carries their bits.
     * Example: calls with 8 and 64 within 300 ms post a single task with mask 72.
     */
    public static void postPendingFlags(CityDataManager manager, int flags) {
        synchronized (manager.mainHandler) {
            manager.pendingUpdateFlags |= flags;
            WeatherAppBase app = WeatherContext.appContext;
        }

        if (manager.updateLock.tryLock()) {
            // Give further requests a moment to join this batch
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                // ignore
            }

            synchronized (manager.mainHandler) {
                int pending = manager.pendingUpdateFlags;
                manager.pendingUpdateFlags = 0;
                manager.mainHandler.post(new CityDataReplacedTask(pending, 6, manager));
                // The lock is released inside the monitor that guards the mask, so bits added
                // after the mask is read find the lock free and start their own batch.
                manager.updateLock.unlock();
            }
        }
    }

    /**
     * Batches in the same way as postPendingFlags. Immediate types go to the primary mask and are
     * also recorded in updateFlags as started; other types go to the secondary mask. Both masks
     * are drained together into one CityUpdateTask. Example: (16, true) then (32, false) within
     * 300 ms post primary 16 and secondary 32.
     */
    public static void postPendingTypes(int sourceType, CityDataManager manager, boolean immediate) {
        synchronized (manager.mainHandler) {
            if (immediate) {
                manager.pendingPrimaryTypes |= sourceType;
                manager.updateFlags |= sourceType;
            } else {
                manager.pendingSecondaryTypes |= sourceType;
            }
            WeatherAppBase app = WeatherContext.appContext;
        }

        if (manager.pendingLock.tryLock()) {
            // Give further requests a moment to join this batch
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                // ignore
            }

            Handler handler = manager.mainHandler;
            synchronized (handler) {
                int primaryTypes = manager.pendingPrimaryTypes;
                manager.pendingPrimaryTypes = 0;
                int secondaryTypes = manager.pendingSecondaryTypes;
                manager.pendingSecondaryTypes = 0;
                manager.mainHandler.post(new CityUpdateTask(manager, primaryTypes, secondaryTypes));
                manager.pendingLock.unlock();
            }
        }
    }

    /**
     * Null or empty input leaves the current list untouched, so neither this nor the other replace
     * methods can clear a list.
     */
    public static void replaceTopCities(CityDataManager manager, ArrayList topCities) {
        if (topCities == null || topCities.isEmpty()) return;
        synchronized (manager.topCities) {
            manager.topCities.clear();
            manager.topCities.addAll(topCities);
        }
    }

    public static void replaceCities(CityDataManager manager, ArrayList cities) {
        if (cities == null || cities.isEmpty()) return;
        synchronized (manager.cityList) {
            manager.cityList.clear();
            manager.cityList.addAll(cities);
        }
    }

    public static void replaceFavorites(CityDataManager manager, ArrayList favorites) {
        if (favorites == null || favorites.isEmpty()) return;
        synchronized (manager.favoriteCities) {
            manager.favoriteCities.clear();
            manager.favoriteCities.addAll(favorites);
        }
    }

    public static void setLocation(CityDataManager manager, location.LocationResult2 locationResult) {
        synchronized (manager.locationCache) {
            manager.locationCache.set(locationResult);
        }
    }

    public static void replaceRecentCities(CityDataManager manager, ArrayList recentCities) {
        if (recentCities == null || recentCities.isEmpty()) return;
        synchronized (manager.recentCities) {
            manager.recentCities.clear();
            manager.recentCities.addAll(recentCities);
        }
    }

    /**
     * All five request fields point at req; cache becomes cityCache, and sources supplies the
     * fetchers used by fetchByFlag.
     */
    public CityDataManager(model.CityUpdateRequest req, DelayedAction cache, q4 sources, boolean defaultFlags) {
        WeatherAppBase app = WeatherContext.appContext;
        this.request = this.city = this.cityInfo = req;
        this.info = this.entity = req;
        this.sourceSet = sources;
        this.cityCache = cache;
        FlagTask.setEnabled(this.cityTask, defaultFlags);
    }

    /**
     * Equality and hashCode depend only on request, so two managers for equal requests count as
     * the same in sets and list lookups.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            CityDataManager other = (CityDataManager)obj;
            return this.request.equals(other.request);
        } else {
            return false;
        }
    }

    /**
     * Ignores null; because callbacks is a HashSet, a callback added twice is stored once.
     */
    public void addCallback(WeatherStateDispatcher callback) {
        if (callback == null) return;
        synchronized (this.callbacks) {
            if (this.dispatching) {
                throw new ConcurrentModificationException("不允许在UpdateDataCallback回调中添加或删除UpdateDataCallback");
            } else {
                this.callbacks.add(callback);
            }
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.request);
    }

    public model.AirQualityIndex getWeatherData() {
        return (model.AirQualityIndex)this.weatherCache.get();
    }

    public void removeCallback(WeatherStateDispatcher callback) {
        if (callback == null) return;
        synchronized (this.callbacks) {
            if (this.dispatching) {
                throw new ConcurrentModificationException("不允许在UpdateDataCallback回调中添加或删除UpdateDataCallback");
            } else {
                this.callbacks.remove(callback);
            }
        }
    }

    /**
     * Copies under the list's monitor, so callers can iterate without holding the lock and without
     * seeing later replacements.
     */
    public ArrayList getFavoriteCopy() {
        synchronized (this.favoriteCities) {
            return new ArrayList(this.favoriteCities);
        }
    }

    public ArrayList getRecentCopy() {
        synchronized (this.recentCities) {
            return new ArrayList(this.recentCities);
        }
    }

    /**
     * Stamps the current time; after this, dispatchUpdate no longer marks its refreshes as the
     * first.
     */
    public void markUpdated() {
        this.lastUpdateMillis = System.currentTimeMillis();
        WeatherAppBase app = WeatherContext.appContext;
    }

    /**
     * Disposes the manager when its city is deleted, as CityListManager does with managers it
     * replaces (markUpdated).
     */
    public void release() {
        markUpdated();
    }

    /**
     * The bits of mask whose refresh has started since they were last cleared.
     */
    public int getUpdateFlags(int mask) {
        synchronized (this.mainHandler) {
            return this.updateFlags & mask;
        }
    }

    /**
     * Marks the bits of mask as reported.
     */
    public void clearUpdateFlags(int mask) {
        synchronized (this.mainHandler) {
            this.updateFlags &= ~mask;
        }
    }

    /**
     * Same as getUpdateFlags.
     */
    public int testFlags(int mask) {
        return getUpdateFlags(mask);
    }

    /**
     * Same as clearUpdateFlags.
     */
    public void clearFlags(int mask) {
        clearUpdateFlags(mask);
    }

    /**
     * Ors the given bits, or takes all seven when none are given. It then calls fetchByFlag for
     * each set bit in the order 8, 64, 16, 32, 128, 256, 512 and returns the bits whose fetch
     * returned false; any other bits are dropped. Example: resolveFlags(8, 64) with the 8 fetch
     * succeeding and the 64 fetch failing returns 64; resolveFlags(1) returns 0.
     */
    public int resolveFlags(int... flags) {
        int combined;
        if (flags.length > 0) {
            int mask = 0;
            for (int flag : flags) {
                mask |= flag;
            }
            combined = mask;
        } else {
            // no flags given: all data types 8 through 512
            combined = 1016;
        }

        int needed = 0;
        if ((combined & 8) != 0 && !this.fetchByFlag(8)) {
            needed |= 8;
        }
        if ((combined & 64) != 0 && !this.fetchByFlag(64)) {
            needed |= 64;
        }
        if ((combined & 16) != 0 && !this.fetchByFlag(16)) {
            needed |= 16;
        }
        if ((combined & 32) != 0 && !this.fetchByFlag(32)) {
            needed |= 32;
        }
        if ((combined & 128) != 0 && !this.fetchByFlag(128)) {
            needed |= 128;
        }
        if ((combined & 256) != 0 && !this.fetchByFlag(256)) {
            needed |= 256;
        }
        if ((combined & 512) != 0 && !this.fetchByFlag(512)) {
            needed |= 512;
        }
        return needed;
    }

    /**
     * Passes request and one data type's snapshot to that type's fetcher from sourceSet. Lists are
     * copied under their monitors, and the location result is read under locationCache's monitor.
     * A flag other than the seven data-type bits returns false.
     */
    public boolean fetchByFlag(int flag) {
        switch(flag) {
            case 8:
                ArrayList cityCopy = this.getCityCopy();
                ArrayList favoriteCopy = this.getFavoriteCopy();
                AppInfo appInfo = new AppInfo(cityCopy, favoriteCopy);
                SearchFetcher searchFetcher = (SearchFetcher)this.sourceSet.a;
                return searchFetcher.fetch(this.request, appInfo);
            case 16:
                return ((LocationFetcher)this.sourceSet.d_3).fetch(this.request, this.getTopCopy());
            case 32:
                LocationFetcher locationFetcher = (LocationFetcher)this.sourceSet.c;
                location.LocationResult2 locationResult;
                synchronized (this.locationCache) {
                    locationResult = (location.LocationResult2)this.locationCache.get();
                }

                return locationFetcher.checkLocation(locationResult);
            case 64:
                return ((CacheFetcher)this.sourceSet.b).fetch(this.request, this.getWeatherData());
            case 128:
                return ((DataFetcher)this.sourceSet.e).fetch(this.request, (model.SettingsData)this.settingsCache.get());
            case 256:
                return ((TopCityFetcher)this.sourceSet.f).fetch(this.request, this.getRecentCopy());
            case 512:
                return ((SettingsFetcher)this.sourceSet.g).fetch(this.request, this.cloneSparse());
            default:
                return false;
        }
    }

    /**
     * Ors flags into mask, then starts one RefreshRunnable per set data-type bit on
     * WeatherContext.executor. Bits are taken in the order 8, 64, 32, 16, 128, 256, 512, with
     * kinds 2, 3, 4, 5, 6, 0, 1. Example: dispatchUpdate(0, 8, 512) starts kind 2 and then kind 1;
     * other bits start nothing.
     */
    public void dispatchUpdate(int mask, int... flags) {
        if (this.lastUpdateMillis != 0) {
            WeatherAppBase app = WeatherContext.appContext;
        }

        for (int i : flags) {
            mask |= i;
        }

        WeatherAppBase app = WeatherContext.appContext;
        boolean firstUpdate = this.lastUpdateMillis == 0;
        if ((mask & 8) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(2, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }

        if ((mask & 64) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(3, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }

        if ((mask & 32) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(4, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }

        if ((mask & 16) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(5, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }

        if ((mask & 128) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(6, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }

        if ((mask & 256) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(0, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }

        if ((mask & 512) != 0) {
            RefreshRunnable runnable = new RefreshRunnable(1, this, firstUpdate);
            WeatherContext.executor.execute(runnable);
        }
    }

    @Override
    public String toString() {
        return this.request.id + "-" + this.request.name;
    }

    public ArrayList getCityCopy() {
        synchronized (this.cityList) {
            return new ArrayList(this.cityList);
        }
    }

    public ArrayList getTopCopy() {
        synchronized (this.topCities) {
            return new ArrayList(this.topCities);
        }
    }

    /**
     * Returns a copy of the located result's cities, or an empty list when there is no result or
     * no city list; it never returns null.
     */
    public ArrayList getLocationCities() {
        synchronized (this.locationCache) {
            location.LocationResult2 locationResult = (location.LocationResult2)this.locationCache.get();
            return locationResult != null && locationResult.cities != null ? new ArrayList(locationResult.cities) : new ArrayList();
        }
    }

    /**
     * SparseArray.clone copies the mapping, not the values, so the values are still shared with
     * citySparseMap.
     */
    public SparseArray cloneSparse() {
        synchronized (this.citySparseMap) {
            return citySparseMap.clone();
        }
    }
}
