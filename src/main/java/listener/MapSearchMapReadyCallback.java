package listener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import app.city.CityDataManager;
import app.city.CityListManager;
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

import java.util.ArrayList;

/**
 * Receives the map of the map pick screen: keeps it in the activity, takes the progress mark off
 * the map view, follows the camera with the activity's CameraListener and centres the map on the
 * first saved city.
 */
public final class MapSearchMapReadyCallback implements OnMapReadyCallback {
    /**
     * Zoom of a map centred on a city.
     */
    public static final float CITY_ZOOM = 10f;

    public final MapSearchActivityBase activity;

    public MapSearchMapReadyCallback(MapSearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        activity.googleMap = map;
        activity.gmsMapView.hideProgressBar();
        // Every stop of the camera, the first one after the move below included, starts a search.
        map.setOnCameraIdleListener(activity.cameraListener);
        ArrayList cities = CityListManager.getCities();
        if (!cities.isEmpty()) {
            CityDataManager city = (CityDataManager) cities.get(0);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(city.request.lat, city.request.lon), CITY_ZOOM));
        }
    }
}
