package listener;

import com.google.android.gms.maps.GoogleMap;

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

/**
 * Starts a new place search of the map pick screen each time the map comes to rest: the search
 * task (suggestionClickListener) is posted once to the main handler, replacing one still waiting.
 */
public final class CameraListener implements GoogleMap.OnCameraIdleListener {
    public final MapSearchActivityBase activity;

    public CameraListener(MapSearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        activity.mainHandler.removeCallbacks(activity.suggestionClickListener);
        activity.mainHandler.post(activity.suggestionClickListener);
    }
}
