package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of _GoWeatherMapView. The map page may ask for the position to centre itself;
 * the question is answered yes for this load, not remembered.
 */
public final class MapWebChromeClient extends WebChromeClient {
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
