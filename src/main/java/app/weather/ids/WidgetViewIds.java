package app.weather.ids;

import weather.forecast.alert.storm.radar.R;

/**
 * View ids of the home-screen widget layouts. Each field copies the R.id field of the same name; the fields are static but not
 * final, so callers read the value at run time.
 */
public final class WidgetViewIds {

    private WidgetViewIds() {
    }

}
