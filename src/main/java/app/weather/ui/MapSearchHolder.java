/*
 * Holds a reference to a MapSearchActivity and does nothing else.
 */
package app.weather.ui;

import fenvaro.lib.weather.base.base_activity.MapSearchActivity;

public final class MapSearchHolder {
    public final MapSearchActivity activity;


    public MapSearchHolder(MapSearchActivity activity) {
        this.activity = activity;
    }


}
