package listeners;

import android.location.Location;
import android.os.Bundle;

import app.location.LocationListener;
import app.location.SystemLocationProvider;

/**
 * Receives LocationManager callbacks for a {@link SystemLocationProvider}. Kind 1 (the only
 * one) reports the fix to the provider's listener.
 */
public final class LocationUpdateListener implements android.location.LocationListener {

    public final SystemLocationProvider provider;
    public final int kind;

    public LocationUpdateListener(SystemLocationProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /**
     * Stops the provider first, which also cancels its 10-second timeout, so the provider reports
     * either this fix or a timeout, never both.
     */
    @Override
    public final void onLocationChanged(Location location) {
        SystemLocationProvider p = provider;
        p.stopUpdates();
        LocationListener l = p.listener;
        if (l != null) {
            l.onLocationChanged(p, location);
        }
    }

    /**
     * Provider status changes are not used; the timeout covers a provider that gives no fix.
     * Implemented because the platform calls it before API level 29.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Not used; implemented because the platform calls it before API level 30.
     */
    @Override
    public final void onProviderEnabled(String provider) {
    }

    /**
     * Not used; a provider switched off during the request ends through the timeout.
     * Implemented because the platform calls it before API level 30.
     */
    @Override
    public final void onProviderDisabled(String provider) {
    }
}
