package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.view.View;

/**
 * A long press on the locate button of _GoWeatherMapView reloads the whole map page.
 */
public final class RefreshLongClickListener implements View.OnLongClickListener {
    public final _GoWeatherMapView view;

    public RefreshLongClickListener(_GoWeatherMapView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        view.loadGoWeatherMapImp();
        return true;
    }
}
