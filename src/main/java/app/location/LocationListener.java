package app.location;

import android.location.Location;

/**
 * Callback interface for receiving results from a {@link LocationProvider}.
 */
public interface LocationListener {

    /**
     * Receives the provider too, so one listener can serve several providers.
     */
    void onLocationChanged(LocationProvider provider, Location location);

    void onProviderReady(LocationProvider provider);
}
