package shared.app.weather.base.modules;

import android.content.Intent;
import android.content.res.Configuration;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

/**
 * One job of the older version's weather service. The service passes its lifecycle to every
 * module: onCreate and onDestroy once, onStartCommand on every start (including the hourly
 * restart), start and stop when the service starts or stops all modules.
 */
public abstract class ServiceModule {
    public final WeatherServiceBase service;

    public ServiceModule(WeatherServiceBase service) {
        this.service = service;
    }

    /**
     * The service was created.
     */
    public void onCreate() {
    }

    /**
     * The service is going away: the module stops.
     */
    public void onDestroy() {
        stop();
    }

    /**
     * Every start of the service restarts the module, so it runs with the current settings and
     * data.
     */
    public void onStartCommand(Intent intent, int flags, int startId) {
        stop();
        start();
    }

    /**
     * Begins the module's work. Modules that only react to events keep this default.
     */
    public void start() {
    }

    /**
     * Ends the module's work and drops what it shows. Modules that leave nothing running keep
     * this default.
     */
    public void stop() {
    }

    /**
     * The device configuration (language, orientation, ...) changed.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
