package app.weather.ids;

import weather.forecast.alert.storm.radar.R;

/**
 * Layouts of the home-screen widgets. Each field copies the R.layout field of the same name; the fields are static but not
 * final, so callers read the value at run time.
 */
public final class WidgetLayoutIds {

    private WidgetLayoutIds() {
    }

}
