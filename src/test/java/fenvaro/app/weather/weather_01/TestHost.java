package fenvaro.app.weather.weather_01;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;
import app.city.CityListManager;
import app.city.CityRepository;
import app.city.WeatherContext;
import app.startup.WeatherUtils;
import app.storage.PreferenceStore;
import app.ui.BaseLoadingFragment;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;
import model.CityInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;
import v7.AppContext;
import weatherproxy.WeatherProxyServer;

/**
 * Starts the app the way Android does, with what Robolectric leaves out: the manifest's startup
 * initializers, and the weather proxy replacement on this machine, where the host setting points
 * and the network leads the JMA site's host.
 */
public final class TestHost {
    private static WeatherProxyServer proxy;
    private static final List<ActivityController<?>> started = new ArrayList<>();
    /** Where the clock stood when the last test finished. */
    private static long clockAtEnd;

    private TestHost() {
    }

    /**
     * Runs the startup initializers and points the app's proxy host at the local server. The clock
     * runs on from the last test's: each test's clock starts afresh while the app's tap throttle
     * keeps the last tap, and on a device the clock only runs forward.
     */
    public static void startServices() {
        long behind = clockAtEnd - SystemClock.elapsedRealtime();
        if (behind > 0) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(behind));
        }
        try {
            if (proxy == null) {
                proxy = WeatherProxyServer.startWithAppCities();
                // the device's network leads the JMA site's host to the replacement too
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(proxy.startJmaTunnel()));
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        // a device's network reaches the internet
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        WeatherContext.getPrefs().edit().putString("ProxyUpdateHost", proxy.baseUrl())
                .putLong("ProxyUpdateHostLast", System.currentTimeMillis()).apply();
        CityListManager.waitForReload();
    }

    /** Stores what the first run leaves before its location wizard: privacy agreed and guide seen. */
    public static void pastGuide() {
        PreferenceStore.getInstance().edit().putBoolean("privacy.agreed?", true)
                .putBoolean("showGuide", true).apply();
    }

    /**
     * Stores what the first run leaves: privacy agreed, guide seen and the location wizard ended
     * (its first city opened the unit settings).
     */
    public static void pastFirstRun() {
        pastGuide();
        PreferenceStore.getInstance().edit().putBoolean("s.wizard2?", false).apply();
    }

    /** Adds the first of the app's top cities with its forecasts, as the city search does. */
    public static void addCity() {
        CityInfo city = (CityInfo) CityRepository.getTopCities().get(0);
        CityListManager.requestUpdate(city, null, false, false, 0, null).awaitResult();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts the launcher activity with the given intent (null for a plain start), and waits (at
     * most 10 s) until its screens, the main page among them, have attached the content they
     * build on a background thread.
     */
    public static MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        started.add(controller);
        controller.setup();
        ShadowLooper.idleMainLooper();
        long deadline = System.currentTimeMillis() + 10000;
        while (!contentReady(controller.get()) && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(10_000_000L);
            ShadowLooper.idleMainLooper();
        }
        return controller.get();
    }

    /**
     * Runs the main looper until the condition holds, for at most 20 seconds of real time: the
     * app's downloads run on background threads.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean contentReady(MainActivity activity) {
        if (!activity.mainFragment.ready) {
            return false;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseLoadingFragment && !((BaseLoadingFragment) fragment).ready) {
                return false;
            }
        }
        return true;
    }

    /** Closes the activities that the test started, as the user leaving the app does. */
    public static void close() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        // the city list's change events are posted to the main looper, which the next test
        // empties: a reload still running would leave its event undelivered for good
        CityListManager.waitForReload();
        ShadowLooper.idleMainLooper();
        clockAtEnd = SystemClock.elapsedRealtime();
    }

    /**
     * Closes the app and drops the city list and the application context that the process held:
     * the next test starts as a new process.
     */
    public static void finish() {
        close();
        synchronized (CityListManager.cities) {
            CityListManager.cities.clear();
        }
        // a new process opens its application's own settings store
        AppContext.app = null;
        AppContext.preferences = null;
        // nor the city that a start intent left for the main page to show
        WeatherUtils.cachedCityId = -1;
    }
}
