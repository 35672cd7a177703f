/*
 * Requests a single fix from one named LocationManager provider, paired with a timeout task on the
 * main looper. start acts once per running cycle: it checks that the provider is enabled and that
 * the matching permission is granted (fine for "gps", coarse otherwise). It then either requests
 * one update with a 10-second timeout or posts the timeout at once. stop delegates to stopUpdates,
 * which clears the flag, cancels the timeout and unregisters listener2, so start can run again.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import app.city.RadarLogo;
import app.city.WeatherContext;
import app.radar.RunnableTask;
import listeners.LocationUpdateListener;
import loader.DrawableLoader;

/**
 * Location provider backed by Android's LocationManager.
 */
public final class SystemLocationProvider extends LocationProvider {

    /**
     * Provider name passed to LocationManager, such as "gps", "network" or "passive"; also used by
     * toString.
     */
    public final String provider;
    public final LocationManager locationManager;
    public final Handler handler;
    /**
     * Kept as a field so removeUpdates unregisters the same instance that requestSingleUpdate
     * registered.
     */
    public final LocationUpdateListener listener2;
    public final RunnableTask timeoutTask;
    public boolean running;

    public SystemLocationProvider(String provider) {
        handler = new Handler(Looper.getMainLooper());
        listener2 = new LocationUpdateListener(this, 1);
        timeoutTask = new RunnableTask(this, 7);
        running = false;
        this.provider = provider;
        locationManager = (LocationManager) WeatherContext.appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Stops updates.
     */
    @Override
    public final void stop() {
        stopUpdates();
    }

    /**
     * Requests a single location update.
     * Checks that the provider is enabled and has required permission before requesting.
     */
    @Override
    public final void start() {
        // Repeated start calls are no-ops until stopUpdates clears running.
        if (!running) {
            running = true;
            Handler h = handler;
            // Drops any timeout left from a previous cycle so at most one is pending.
            h.removeCallbacks(timeoutTask);

            // Proceed only if the provider is enabled and permission is granted
            LocationManager lm = locationManager;
            String provider = this.provider;
            boolean permGranted;
            boolean enabled = lm.isProviderEnabled(provider);
            if (enabled) {
                if (provider.equals("gps")) {
                    permGranted = DrawableLoader.checkSelfPermission(WeatherContext.appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                } else {
                    permGranted = DrawableLoader.checkSelfPermission(WeatherContext.appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                }
            } else {
                // A disabled provider is treated like a missing permission, so the timeout is
                // posted immediately.
                permGranted = false;
            }
            if (permGranted) {
                boolean fdroid = RadarLogo.debug;
                // Request update via LocationManager
                lm.requestSingleUpdate(provider, listener2, h.getLooper());
                h.postDelayed(timeoutTask, 10000);
            } else {
                h.post(timeoutTask);
            }
        }
    }

    /**
     * Removes location updates from the LocationManager and cancels any pending timeout.
     */
    public final void stopUpdates() {
        running = false;
        handler.removeCallbacks(timeoutTask);
        locationManager.removeUpdates(listener2);
    }

    @Override
    public final String toString() {
        return "_SdkLocationUtils-" + provider;
    }
}
