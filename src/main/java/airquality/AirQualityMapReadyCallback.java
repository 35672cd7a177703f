package airquality;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import app.city.CityDataManager;
import app.city.CityListManager;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;

/**
 * Receives the map of AirQualityMapActivity or of an AirQualityMapCard: keeps it in the owner,
 * takes the progress mark off the map view and centres the map on the owner's city.
 */
public final class AirQualityMapReadyCallback implements OnMapReadyCallback {
    /**
     * Zoom of a map centred on a city.
     */
    public static final float CITY_ZOOM = 8f;

    public final Object owner;

    public AirQualityMapReadyCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (owner instanceof AirQualityMapActivity) {
            AirQualityMapActivity activity = (AirQualityMapActivity) owner;
            activity.googleMap = map;
            activity.gmsMapView.hideProgressBar();
            moveTo(map, activity.airQualityData.lat, activity.airQualityData.lon);
        } else {
            AirQualityMapCard card = (AirQualityMapCard) owner;
            card.googleMap = map;
            ((_GmsMapView) card.binding.d).hideProgressBar();
            moveToCity(map, card.pageIndex);
        }
    }

    /**
     * Centres the map on the city with this id; an unknown id leaves the map as it is.
     */
    public static void moveToCity(GoogleMap map, int cityId) {
        CityDataManager city = CityListManager.findCityById(cityId);
        if (city != null) {
            moveTo(map, city.request.lat, city.request.lon);
        }
    }

    public static void moveTo(GoogleMap map, double lat, double lon) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), CITY_ZOOM));
    }
}
