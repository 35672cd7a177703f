/*
 * Keeps a final reference to the CitySearchActivityBase passed to the constructor, and nothing
 * else.
 */
package app.weather.ui;

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

public final class CitySearchActivityHolder {
    public final CitySearchActivityBase activity;

    public CitySearchActivityHolder(CitySearchActivityBase activity) {
        this.activity = activity;
    }
}
