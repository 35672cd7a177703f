/*
 * Declares an abstract loading-fragment base bound to a WeatherActivityBase host.
 */
package app.weather.ui;

import app.ui.BaseLoadingFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

public abstract class ActivityBoundFragment extends BaseLoadingFragment<WeatherActivityBase> {
}
