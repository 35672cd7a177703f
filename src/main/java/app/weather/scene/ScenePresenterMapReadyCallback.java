package app.weather.scene;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import airquality.AirQualityMapReadyCallback;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import model.EarthquakeInfo;

/**
 * Receives the map of an earthquake scene (ScenePresenter, TaskRunner kind 20): takes the progress
 * mark off the map view, marks every recent earthquake in its band colour and centres the map on
 * the earthquake shown in the detail row, or on the city while none is shown.
 */
public final class ScenePresenterMapReadyCallback implements OnMapReadyCallback {
    public final ScenePresenter presenter;

    public ScenePresenterMapReadyCallback(ScenePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        ((_GmsMapView) presenter.binding.secondView).hideProgressBar();
        map.clear();
        for (Object item : presenter.earthquakes) {
            EarthquakeInfo info = (EarthquakeInfo) item;
            float[] hsv = new float[3];
            Color.colorToHSV(info.color, hsv);
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(info.lat, info.lng))
                    .title(info.title)
                    .snippet(info.magnitudeText)
                    .icon(BitmapDescriptorFactory.defaultMarker(hsv[0])));
        }
        EarthquakeInfo shown = presenter.earthquake;
        if (shown != null) {
            AirQualityMapReadyCallback.moveTo(map, shown.lat, shown.lng);
        } else {
            AirQualityMapReadyCallback.moveToCity(map, presenter.cityId);
        }
    }
}
