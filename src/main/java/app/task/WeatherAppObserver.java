/*
 * Reschedules the app's initializer on each new city change event, using the same 750 ms
 * remove-then-post debounce as unit changes.
 */
package app.task;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.city.CityChangeEvent;

import fenvaro.lib.weather.base.WeatherAppBase;

import fenvaro.weather.ui.AppState;
import fenvaro.weather.ui.PageType;
import fenvaro.weather.ui.WeatherPages;

import java.util.Iterator;

public final class WeatherAppObserver implements Observer {
    public CityChangeEvent lastState;
    public final WeatherAppBase app;

    public WeatherAppObserver(WeatherAppBase app) {
        this.app = app;
    }

    @Override
    public final void onChanged(Object value) {
        CityChangeEvent event = (CityChangeEvent) value;
        int type = event.type;
        // Events of type -1 are ignored, and lastState is not updated for them.
        if (type != -1) {
            // This compares references, so an equal but distinct event object still triggers a
            // reschedule.
            if (this.lastState != event) {
                this.lastState = event;
                WeatherAppBase weatherApp = this.app;
                Handler handler = weatherApp.mainHandler;
                DispatchTask task = weatherApp.initializer;
                handler.removeCallbacks(task);
                handler.postDelayed(task, 750L);
                PageType page = WeatherPages.airQualityIndexPage;
                Iterator iterator = AppState.pendingListeners.iterator();
                // This check runs after lastState and the post are updated, so any throw happens
                // with the initializer already scheduled. Only the first pending entry is named in
                // the message.
                if (iterator.hasNext()) {
                    throw new IllegalStateException("pending listener " + iterator.next());
                }
            }
        }
    }
}
