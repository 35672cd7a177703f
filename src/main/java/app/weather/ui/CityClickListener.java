/*
 * Handles two kinds of click on a CityManagerFragmentBase. Type 0 deletes the fragment's selected
 * city. It removes the live entry from CityManager.cities under that list's lock; if it was
 * present, it releases it and posts CityChangeEvent(4). It then deletes the stored city and, when
 * the weather notification pointed at that city, resets it and tells each SchedulerCallbacks
 * listener. Any other type opens CitySearchActivity, unless ten or more normal cities exist, in
 * which case a max-count toast replaces any earlier one.
 */
package app.weather.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.weather.R;
import app.city.CityDataManager;
import app.city.CityChangeEvent;
import city.CityManager;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.WeatherAppBase;
import app.prefs.SchedulerCallbacks;
import notification.NotificationSettings;
import app.prefs.NotifySettings;
import app.storage.PreferenceStore;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class CityClickListener implements View.OnClickListener {
    public final int type;

    public final CityManagerFragmentBase owner;

    public CityClickListener(CityManagerFragmentBase fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    // With no selected city the click does nothing.
                    CityDataManager city = this.owner.selectedCity;
                    if (city != null) {
                        // The entry is looked up again by id, so the object removed from the list
                        // is the one CityManager holds.
                        CityDataManager current = CityManager.findCity(city.info.id);
                        if (current != null) {
                            ArrayList cities = CityManager.cities;
                            boolean remove;
                            // Locking on the list itself matches the other code that reads or
                            // reorders CityManager.cities.
                            synchronized (cities) {
                                remove = cities.remove(current);
                            }
                            // Release and the change event happen only when this call actually
                            // took the entry out of the list.
                            if (remove) {
                                current.release();
                                CityManager.changes.post(new CityChangeEvent(4));
                            }
                        }
                        // The stored city is deleted even when no live entry was found.
                        CityManager.deleteCity(city.info);
                        // The notification city id is read from preferences on first use, with -1
                        // when none is stored.
                        if (NotifySettings.pendingPush == null) {
                            NotifySettings.pendingPush = PreferenceStore.getInstance().getInt("noti.cityId", -1);
                        }
                        // The removed city was shown in the notification: reset it
                        if (NotifySettings.pendingPush.intValue() == city.info.id) {
                            // Setting both the cached value and the preference to -1 keeps the two
                            // in step.
                            NotifySettings.pendingPush = -1;
                            PreferenceStore.getInstance().edit().putInt("noti.cityId", -1).apply();
                            for (SchedulerCallbacks listener : (HashSet<SchedulerCallbacks>) NotificationSettings.listeners) {
                                listener.onWeatherNotificationOptionChanged();
                            }
                        }
                    }
                }

                return;
            default:
                if (!ViewUtils.isFastClick()) {
                    CityManagerFragmentBase b = this.owner;
                    // With nine normal cities the search opens; from ten on, the toast is shown
                    // instead.
                    if (b.normalCount < 10) {
                        b.startActivity(new Intent(b.activity, CitySearchActivity.class));
                    } else {
                        String tag = WeatherAppBase.TAG;
                        Toast toast = b.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        b.toast = Toast.makeText(b.activity, R.string.w_Manager_max_city_count, Toast.LENGTH_LONG);
                        b.toast.show();
                    }
                }
                return;
        }
    }
}
