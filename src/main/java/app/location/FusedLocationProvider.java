package app.location;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.city.RadarLogo;
import app.city.WeatherContext;
import app.radar.RunnableTask;
import loader.DrawableLoader;

/**
 * Location provider using Google Play Services' FusedLocationProviderClient.
 */
public final class FusedLocationProvider extends LocationProvider {

    public final FusedLocationProviderClient fusedClient;
    public final Handler handler;
    public final LocationCallbackImpl callback;
    public final RunnableTask timeoutTask;
    /**
     * Guards start(); stays set until stop(), even when no permission was available.
     */
    public boolean running;

    public FusedLocationProvider() {
        fusedClient = LocationServices.getFusedLocationProviderClient(WeatherContext.appContext);
        handler = new Handler(Looper.getMainLooper());
        callback = new LocationCallbackImpl(this);
        timeoutTask = new RunnableTask(this, 6);
        running = false;
    }

    @Override
    public final void stop() {
        running = false;
        // Cancels the timeout along with the update request.
        handler.removeCallbacks(timeoutTask);
        fusedClient.removeLocationUpdates(callback);
    }

    /**
     * Requests location updates with the best available accuracy.
     * Prefers fine location if granted; falls back to a default request with
     * coarse location; posts the timeout if no location permission is available.
     */
    @Override
    public final void start() {
        if (!running) {
            running = true;
            Handler h = handler;
            // Any earlier timeout is cancelled so only one is pending.
            h.removeCallbacks(timeoutTask);

            // Try high-accuracy request first (fine location).
            // If permission is missing, try a lower-accuracy fallback.
            // If that also fails, post the timeout immediately so we don't hang.
            boolean fineGranted = DrawableLoader.checkSelfPermission(WeatherContext.appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (fineGranted) {
                FusedLocationProviderClient client = fusedClient;
                // Fine permission gets a high-accuracy request that waits for an accurate fix.
                LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setWaitForAccurateLocation(true);
                client.requestLocationUpdates(request, callback, Looper.getMainLooper());
            } else {
                boolean coarseGranted = DrawableLoader.checkSelfPermission(WeatherContext.appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (coarseGranted) {
                    FusedLocationProviderClient client = fusedClient;
                    LocationRequest request = LocationRequest.create();
                    // With coarse permission only, the request uses default settings.
                    client.requestLocationUpdates(request, callback, Looper.getMainLooper());
                    request.getPriority();
                } else {
                    // Without permission the timeout runs at once, and the 10-second one is never
                    // scheduled.
                    h.post(timeoutTask);
                    return;
                }
            }

            boolean fdroid = RadarLogo.debug;
            // Caps this provider's wait at 10 seconds; LocationFinder's own timeout is 4 seconds.
            h.postDelayed(timeoutTask, 10000);
        }
    }

    @Override
    public final String toString() {
        return "_GmsLocationUtils-PRIORITY_HIGH_ACCURACY";
    }
}
