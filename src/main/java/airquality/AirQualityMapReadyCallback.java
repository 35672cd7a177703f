package airquality;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.WeatherContext;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import mapcontrol.MapController;
import query.QueryBuilder;

import java.util.Locale;

/**
 * Receives the map of AirQualityMapActivity or of an AirQualityMapCard: keeps it in the owner with
 * a MapController over it, takes the progress mark off the map view, centres the map on the
 * owner's city and asks for the air quality stations around it, which androidx.work.f0_2 kind 14
 * marks on the map (callback kind 0 for the activity, 1 for the card).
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
            activity.mapController = new MapController(map, activity);
            activity.gmsMapView.hideProgressBar();
            moveTo(map, activity.airQualityData.lat, activity.airQualityData.lon);
            activity.modelHolder.u0(stationsUrl(activity.airQualityData.lat, activity.airQualityData.lon),
                    activity.resetClickListener);
        } else {
            AirQualityMapCard card = (AirQualityMapCard) owner;
            card.googleMap = map;
            card.mapController = new MapController(map, card.context);
            ((_GmsMapView) card.binding.thirdView).hideProgressBar();
            moveToCity(map, card.pageIndex);
            card.requestStations();
        }
    }

    /**
     * The weather proxy's list of the air quality stations around a place.
     */
    public static String stationsUrl(double lat, double lon) {
        QueryBuilder query = new QueryBuilder(2);
        QueryBuilder.add(query, "lat", String.format(Locale.US, "%.4f", lat));
        QueryBuilder.add(query, "lon", String.format(Locale.US, "%.4f", lon));
        return WeatherContext.getPrefs().getString("ProxyUpdateHost", "https://api.weather.example")
                + "/airquality/stations?" + QueryBuilder.build(query);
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
