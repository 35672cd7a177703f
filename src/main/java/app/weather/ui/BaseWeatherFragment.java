package app.weather.ui;

import app.ui.BaseLoadingFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * Base class for fragments of the weather page whose show and hide hooks do nothing.
 */
public abstract class BaseWeatherFragment extends BaseLoadingFragment<WeatherActivityBase> {
    /**
     * Both hooks are final, so subclasses cannot react to show or hide.
     */
    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }
}
