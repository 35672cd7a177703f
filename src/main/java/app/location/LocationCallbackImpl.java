/*
 * Receives fused location results for its owning FusedLocationProvider and forwards only the first
 * location to the owner's listener. An empty batch or a null first entry posts the owner's timeout
 * task on its handler instead.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Gms callback impl
 */
public final class LocationCallbackImpl extends LocationCallback {

    public LocationCallbackImpl(FusedLocationProvider fusedLocationProvider) {
        this.owner = fusedLocationProvider;
    }

    public final FusedLocationProvider owner;

    @Override
    public final void onLocationResult(LocationResult result) {
        if (result.getLocations().isEmpty()) {
            owner.handler.post(owner.timeoutTask);
            return;
        }

        Location location = (Location) result.getLocations().get(0);
        if (location == null) {
            owner.handler.post(owner.timeoutTask);
        } else {
            // The listener may be unset, in which case a valid location is dropped.
            LocationListener l = owner.listener;
            if (l != null) {
                l.onLocationChanged(owner, location);
            }
        }
    }
}
