/*
 * Robolectric tests of a city's data updates. Before each test, TestHost starts the services and
 * adds one city, which the test takes from the city list; after each test, TestHost.finish runs.
 * The tests drive updates through dispatchUpdate or FlagTask.update, and then check the loaded
 * data, the cache files, their timestamps and the flags that resolveFlags still reports.
 * Background work is awaited by polling resolveFlags, and posted task states are read only after
 * idling the main looper.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.data.WeatherData;
import app.weather.forecast.AirQualitySource;
import app.weather.forecast.AlertSource;
import app.weather.forecast.EarthquakeSource;
import app.weather.forecast.ForecastSource;
import app.weather.forecast.LifeIndexSource;
import app.weather.forecast.SatelliteSource;
import fenvaro.app.weather.weather_01.TestHost;
import java.io.File;
import java.util.concurrent.locks.LockSupport;
import location.LocationResult2;
import model.AirQualityIndex;
import model.SettingsData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Each kind of a city's data is fetched from the weather proxy, cached and stored. */
@RunWith(RobolectricTestRunner.class)
public class CityDataTest {
    /**
     * The first and only city in CityListManager after addCity.
     */
    private CityDataManager city;

    @Before
    public void addCity() {
        TestHost.startServices();
        TestHost.addCity();
        city = (CityDataManager) CityListManager.getCities().get(0);
    }

    @After
    public void finish() {
        TestHost.finish();
    }

    @Test
    public void everyKindIsFetchedFromTheProxyCachedAndStored() {
        // Before any update, resolveFlags reports 1016 less 8; the update is then given the full
        // 1016.
        assertEquals(1016 - 8, city.resolveFlags());
        city.dispatchUpdate(1016);
        // Waits at most 30 s, checking every 50 ms, for all flags to clear; if it times out, the
        // next assertion fails.
        long deadline = System.currentTimeMillis() + 30000;
        while (city.resolveFlags() != 0 && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(50_000_000L);
        }
        assertEquals(0, city.resolveFlags());

        AirQualityIndex air = city.getWeatherData();
        assertTrue(air.index > 0 && air.pm25 > 0);
        assertFalse(city.getTopCopy().isEmpty());
        assertNotNull(((LocationResult2) city.locationCache.get()).cities);
        assertTrue(((SettingsData) city.settingsCache.get()).urls.length > 0);
        assertFalse(city.getRecentCopy().isEmpty());
        // Sparse entries 2, 3 and 4 must each hold hourly items.
        for (int source = 2; source <= 4; source++) {
            assertFalse(((WeatherData) city.cloneSparse().get(source)).hourlyItems.isEmpty());
        }
        // Each source writes its own cache file for the city's request; the file name is used as
        // the assertion message, so a failure shows which file is missing.
        for (File cache : new File[]{((AirQualitySource) city.sourceSet.b).cache.file(city.request),
                ((AlertSource) city.sourceSet.c).cache.file(city.request),
                ((LifeIndexSource) city.sourceSet.d_3).cache.file(city.request),
                ((SatelliteSource) city.sourceSet.e).cache.file(city.request),
                ((EarthquakeSource) city.sourceSet.f).cache.file(city.request)}) {
            assertTrue(cache.getName(), cache.exists());
        }
    }

    @Test
    public void freshDataIsKeptWithoutDownloadAndStaleDataIsRefreshed() {
        File cache = ((AirQualitySource) city.sourceSet.b).cache.file(city.request);
        // The first update fetches and stores the data; the second, right after, must keep the
        // file untouched and end in state 5.
        FlagTask.update(city.favoriteTask, true);
        long fetched = cache.lastModified();
        FlagTask.update(city.favoriteTask, true);
        assertEquals(5, state(city.favoriteTask));
        assertEquals(fetched, cache.lastModified());

        // Moving the timestamp back two hours (7,200,000 ms) makes the cache stale, so flag 64
        // becomes unresolved and the next update ends in state 3 with a newer file.
        long stale = fetched - 2 * 3600000L;
        cache.setLastModified(stale);
        assertEquals(64, city.resolveFlags(64));
        FlagTask.update(city.favoriteTask, true);
        assertEquals(3, state(city.favoriteTask));
        assertTrue(cache.lastModified() > stale);
        assertEquals(0, city.resolveFlags(64));
    }

    @Test
    public void aFailedDownloadLeavesTheStoredData() {
        File cache = ((AirQualitySource) city.sourceSet.b).cache.file(city.request);
        FlagTask.update(city.favoriteTask, true);
        double index = city.getWeatherData().index;
        long stale = cache.lastModified() - 2 * 3600000L;
        cache.setLastModified(stale);

        // Port 1 on the loopback address makes the download fail, so the index, the stale
        // timestamp and the unresolved flag 64 must all stay as they were.
        WeatherContext.getPrefs().edit().putString("ProxyUpdateHost", "http://127.0.0.1:1").commit();
        FlagTask.update(city.favoriteTask, true);
        // A delta of 0 demands the exact same index.
        assertEquals(index, city.getWeatherData().index, 0);
        assertEquals(stale, cache.lastModified());
        assertEquals(64, city.resolveFlags(64));
    }

    /** A start that finds the forecasts stale and the proxy out of reach says the update failed. */
    @Test
    public void aStartWithStaleForecastsAndNoProxyReportsAFailedUpdate() {
        // Every forecast cache file is moved back three hours so the restarted app finds the
        // forecasts stale.
        for (File file : new File(((ForecastSource) city.sourceSet.a).getCacheDirectory(city.request)).listFiles()) {
            file.setLastModified(file.lastModified() - 3 * 3600000L);
        }
        // Finishing and rerunning the application's onCreate, then starting the services,
        // simulates a fresh launch that reads the city from storage.
        TestHost.pastFirstRun();
        TestHost.finish();
        RuntimeEnvironment.getApplication().onCreate();
        TestHost.startServices();
        // The current host is kept so the finally block can put it back even if an assertion
        // fails.
        String proxy = WeatherContext.getPrefs().getString("ProxyUpdateHost", null);
        WeatherContext.getPrefs().edit().putString("ProxyUpdateHost", "http://127.0.0.1:1").commit();
        try {
            CityDataManager saved = (CityDataManager) CityListManager.getCities().get(0);
            TestHost.startMain(null);
            // Idles until the city task posts a state above 1, then expects that state to be 4.
            TestHost.idleUntil(() -> saved.cityTask.liveData.current() != null && (int) saved.cityTask.liveData.current() > 1);
            assertEquals(4, saved.cityTask.liveData.current());
        } finally {
            WeatherContext.getPrefs().edit().putString("ProxyUpdateHost", proxy).commit();
        }
    }

    /** The state of the task's last refresh, which it posts to the main thread. */
    private static Object state(FlagTask task) {
        // Running the posted main-thread work first makes sure the task's latest state has been
        // delivered before it is read.
        ShadowLooper.idleMainLooper();
        return task.liveData.current();
    }
}
