package handlers;

import android.location.Location;

import app.city.WeatherContext;
import app.location.LocationFinder;
import app.location.LocationListener;
import app.location.LocationProvider;
import app.location.LocationService;
import app.location.ReverseGeocodeTask;

/**
 * Receives the result of the {@link LocationFinder} that {@link LocationService#start()} runs:
 * a location starts reverse geocoding, no location ends the search as failed.
 */
public final class LocationResultHandler implements LocationListener {

    /**
     * Moves the state to 2 (geocoding) and names the place on a background thread. The finder
     * stays set until the geocode task reports back through its DelayedTask.
     */
    @Override
    public final void onLocationChanged(LocationProvider provider, Location location) {
        LocationService.setState(2);
        ReverseGeocodeTask t = new ReverseGeocodeTask(location);
        // Stored first, so stop() can cancel the task while it runs.
        LocationService.task = t;
        WeatherContext.executor.execute(t);
    }

    /**
     * Every provider answered without a location: state 4 (failed), and location finding is
     * stopped and dropped as when geocoding fails.
     */
    @Override
    public final void onProviderReady(LocationProvider provider) {
        LocationService.setState(4);
        LocationFinder p = LocationService.provider;
        if (p != null) {
            p.stopAll();
            LocationService.provider = null;
        }
        LocationService.finishTask();
    }
}
