package listener;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

/**
 * Receives the single network fix that the map pick screen's location button asks for and moves
 * the map there, keeping its zoom; the camera coming to rest then starts a place search. kind is
 * 0, the only kind created.
 */
public final class MapSearchLocationListener implements LocationListener {
    public final MapSearchActivityBase activity;
    public final int kind;

    public MapSearchLocationListener(MapSearchActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        GoogleMap map = activity.googleMap;
        // Before the map is ready there is nothing to move.
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}
