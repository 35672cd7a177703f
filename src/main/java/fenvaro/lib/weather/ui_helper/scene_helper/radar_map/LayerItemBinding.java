package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.view.ViewGroup;

/**
 * The screen a _GoWeatherMapView is shown in full size: root is the parent it was moved into, and
 * its fullscreen button brings mapView back to its own place.
 */
public final class LayerItemBinding {
    public final ViewGroup root;
    public final _GoWeatherMapView mapView;

    public LayerItemBinding(ViewGroup root, _GoWeatherMapView mapView) {
        this.root = root;
        this.mapView = mapView;
    }
}
