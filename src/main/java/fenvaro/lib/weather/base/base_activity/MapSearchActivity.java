/*
 * Map search screen that, when a place is found, shows an updating message and starts a lookup
 * task. onCreate builds an ActivityDelegate with a dispatcher; each onSearchResult cancels the
 * previous PlaceLookupTask and its pending request before queueing a new one that reports to
 * mapCallback.
 */
package fenvaro.lib.weather.base.base_activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import app.city.StringIds;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

import app.weather.ui.CallbackDispatcher;
import app.weather.ui.MapSearchHolder;
import app.weather.ui.PlaceLookupTask;

import java.util.ArrayList;

import app.weather.preview.ActivityDelegate;

public class MapSearchActivity extends MapSearchActivityBase {

    public ActivityDelegate weatherLoader;
    public PlaceLookupTask weatherTask;
    public final MapSearchHolder mapCallback = new MapSearchHolder(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        weatherLoader = new ActivityDelegate(this);
        weatherLoader.requestManager = new CallbackDispatcher(this, 1);
    }

    @Override
    public final void onSearchResult(ArrayList desc, double showLati, double showLongi) {

        String message = getString(StringIds.w_common_updating_weather);

        ((AppCompatTextView) weatherLoader.messageView).setText(message);
        weatherLoader.show();
        // The message is hidden after 5000 ms whether or not the lookup has finished.
        weatherLoader.hideDelayed(5000L);
        if (weatherTask != null) {
            // The older lookup is flagged cancelled and its pending request, if any, cancelled
            // before it is replaced.
            weatherTask.cancelled = true;
            if (weatherTask.pending != null) {
                weatherTask.pending.cancel();
            }
        }

        weatherTask = new PlaceLookupTask(desc, showLati, showLongi, mapCallback);
        // Runs on the executor held by WeatherAppBase.logger.
        WeatherAppBase.logger.execute(weatherTask);
    }
}
