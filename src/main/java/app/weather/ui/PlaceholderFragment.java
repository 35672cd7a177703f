/*
 * Provides a loading-fragment base whose show and hide hooks do nothing and cannot be overridden.
 */
package app.weather.ui;

import app.ui.BaseLoadingFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

public abstract class PlaceholderFragment extends BaseLoadingFragment<WeatherActivityBase> {

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }
}
