/*
 * Base for a fragment that shows the device-locating flow. While shown, it subscribes a kind-0
 * LiveDataDispatcher to the shared locating state, which calls back into the abstract show
 * methods, and it unsubscribes on hide. Subclasses supply the message and status views and the
 * five display states.
 */
package app.weather.ui;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.BaseLoadingFragment;
import app.city.CityListManager;
import app.city.SharedStateHolder;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public abstract class LocationStatusBase extends BaseLoadingFragment<WeatherActivityBase> {
    public static final int DEFAULT_STATE;
    /**
     * Kept as a field so that onHide removes the same instance that onShow registered.
     */
    public final LiveDataDispatcher observer = new LiveDataDispatcher(this, 0);


    public FontScaleTextView messageTextView;


    public AppCompatTextView statusTextView;


    public boolean locateDone = false;

    static {
        DEFAULT_STATE = 0;
    }


    @Override
    public final void onShow() {
        // With cities saved and an idle state (null counts as idle), nothing needs locating, so it
        // moves on without requesting location or observing.
        if (CityListManager.getCityCount() > 0) {
            Integer state = (Integer) SharedStateHolder.liveDataHolder.getValue();
            if (state == null) state = 0;


            if (state == 0) {
                showCitySearch();
                return;
            }
        }


        ((WeatherActivityBase) this.activity).ensureLocationEnabled(false, false);
        SharedStateHolder.liveDataHolder.observeForever(this.observer);
    }


    @Override
    public final void onHide() {
        SharedStateHolder.liveDataHolder.removeObserver(this.observer);
    }


    public final void showCitySearch() {
        // With no cities it opens city search; otherwise it shows the main screen.
        if (CityListManager.getCityCount() == 0) {
            ((WeatherActivityBase) this.activity).setIntent(((WeatherActivityBase) this.activity).getIntent());

            startActivity(new Intent(this.activity, CitySearchActivity.class));


            return;
        }


        ((WeatherActivityBase) this.activity).showMain();
    }

    public abstract void showLocateFailed();

    public abstract void showPermissionHint();

    public abstract void showLocating();

    public abstract void showLocateSuccess();

    public abstract void showUpdating();
}
