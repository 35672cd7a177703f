package fenvaro.app.weather.weather_01;

import android.content.Intent;
import androidx.startup.InitializationProvider;
import app.city.CityListManager;
import app.city.CityRepository;
import app.city.WeatherContext;
import app.storage.PreferenceStore;
import java.io.IOException;
import java.io.UncheckedIOException;
import model.CityInfo;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import weatherproxy.WeatherProxyServer;

/**
 * Starts the app the way Android does, with what Robolectric leaves out: the manifest's startup
 * initializers, and the weather proxy replacement on this machine, where the host setting points.
 */
public final class TestHost {
    private static WeatherProxyServer proxy;

    private TestHost() {
    }

    /** Runs the startup initializers and points the app's proxy host at the local server. */
    public static void startServices() {
        try {
            if (proxy == null) {
                proxy = WeatherProxyServer.startWithAppCities();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        WeatherContext.getPrefs().edit().putString("ProxyUpdateHost", proxy.baseUrl())
                .putLong("ProxyUpdateHostLast", System.currentTimeMillis()).apply();
    }

    /** Stores what the first run leaves: privacy agreed and guide seen. */
    public static void pastFirstRun() {
        PreferenceStore.getInstance().edit().putBoolean("privacy.agreed?", true)
                .putBoolean("showGuide", true).apply();
    }

    /** Adds the first of the app's top cities with its forecasts, as the city search does. */
    public static void addCity() {
        CityInfo city = (CityInfo) CityRepository.getTopCities().get(0);
        CityListManager.requestUpdate(city, null, false, false, 0, null).awaitResult();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the launcher activity with the given intent (null for a plain start). */
    public static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
