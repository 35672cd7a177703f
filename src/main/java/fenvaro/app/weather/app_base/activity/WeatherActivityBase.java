package fenvaro.app.weather.app_base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.app.weather.data.prefs.CityPrefs;

import java.util.ArrayList;

/**
 * Base of the older version's screens: one activity per screen, each shown with the font scale
 * chosen in the settings.
 */
public abstract class WeatherActivityBase extends AppCompatActivity {

    /**
     * Every created and not yet destroyed screen, in creation order.
     */
    public static final ArrayList<WeatherActivityBase> activities = new ArrayList<>();

    /**
     * Applies the current font scale setting to every open screen. Views inflated afterwards use
     * the new scale; views already on screen keep their sizes until the caller rescales them.
     */
    public static void notifyConfigurationChange() {
        for (WeatherActivityBase activity : new ArrayList<>(activities)) {
            activity.applyFontScale();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyFontScale();
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    public void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * Sets this screen's font scale from CityPrefs.getFontScale.
     */
    @SuppressWarnings("deprecation")
    public void applyFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = CityPrefs.getFontScale();
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Whether the device has a connected network.
     */
    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
