/*
 * Enqueues the periodic weather-notification work again whenever unit settings change.
 */
package app.weather.ui;

import app.prefs.UnitSettingsListener;
import fenvaro.lib.weather.base.base_worker.NotificationWeatherWorker;

public final class UnitChangeListener implements UnitSettingsListener {
    @Override
    public final void onUnitSettingsChange() {
        NotificationWeatherWorker.enqueuePeriodicWork();
    }
}
