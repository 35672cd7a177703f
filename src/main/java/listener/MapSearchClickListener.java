package listener;

import android.view.View;

import androidx.work.impl.model.e;

import com.google.android.gms.maps.model.LatLng;

import app.util.ClickGuard;
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

import java.util.ArrayList;

/**
 * Buttons of the map pick screen. Kind 0, the search button, adds the place found at the map
 * centre: the candidate cities and the searched position of the last search (layoutHelper) go to
 * onSearchResult. Kind 1, the location button, asks for the device location. Fast repeated taps
 * are ignored.
 */
public final class MapSearchClickListener implements View.OnClickListener {
    public final MapSearchActivityBase activity;
    public final int kind;

    public MapSearchClickListener(MapSearchActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) return;
        switch (kind) {
            case 0: {
                // layoutHelper is set, and the button enabled, when a search has finished.
                e result = activity.layoutHelper;
                if (result != null) {
                    LatLng position = (LatLng) result.b;
                    activity.onSearchResult((ArrayList) result.a, position.latitude, position.longitude);
                }
                break;
            }
            default:
                activity.requestLocation();
                break;
        }
    }
}
