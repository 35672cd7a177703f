package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import app.weather.forecast.AirQualitySource;
import app.weather.forecast.AlertSource;
import app.weather.forecast.EarthquakeSource;
import app.weather.forecast.ForecastSource;
import app.weather.forecast.LifeIndexSource;
import app.weather.forecast.PreviewSource;
import app.weather.forecast.SatelliteSource;

/**
 * The weather sources of one data-source setting (CityListManager.getDataSource), one field per
 * data type of a city: a the forecasts (8), b the air quality (64), c the alerts (32), d_3 the
 * life indexes (16), e the satellite images (128), f the earthquakes (256), g the data source
 * preview (512). Every city loaded under the same setting shares one set; a new setting gets a
 * new set.
 * <p>
 * It is also a view holder: built from views, a to g hold the views of
 * one layout in order (see a(View) for the day and night blocks of the daily list), and
 * dataSource is -1.
 */
public final class q4 {
    public final int dataSource;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d_3;
    public final Object e;
    public final Object f;
    public final Object g;

    /**
     * The forecasts come from WeatherBit for setting 3 and from OpenWeather for the others.
     */
    public q4(int dataSource) {
        this.dataSource = dataSource;
        this.a = new ForecastSource(dataSource == 3 ? 1 : 0);
        this.b = new AirQualitySource();
        this.c = new AlertSource();
        this.d_3 = new LifeIndexSource();
        this.e = new SatelliteSource();
        this.f = new EarthquakeSource();
        this.g = new PreviewSource();
    }

    /**
     * A view holder: a to g in layout order.
     */
    public q4(Object a, Object b, Object c, Object d_3, Object e, Object f, Object g) {
        this.dataSource = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d_3 = d_3;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /**
     * A row of the city management list (fragment_city_management_item), views in layout order:
     * a the delete button, b the locate button, c the drag handle, d_3 the locate icon, e the
     * locating icon, g the city name and f the location line. The root and the debug text are not
     * kept.
     */
    public q4(ConstraintLayout root, Object a, Object b, Object c, Object d_3, Object e, Object g, Object debugText, Object f) {
        this(a, b, c, d_3, e, f, g);
    }

    /**
     * Binds a day or night block of a daily list row (fragment_daily_list_item_data): a its
     * ConstraintLayout root, b the description, c the precipitation chance, d_3 the invisible text
     * that sizes c, e the temperature range, f the invisible text that sizes e, g the weather
     * icon. Throws naming the first view that is missing.
     */
    public static q4 a(View block) {
        int id = ViewIds.fg_daily_list_item_tv_des;
        View description = ViewBindings.findChildViewById(block, id);
        if (description != null) {
            id = ViewIds.fg_daily_list_item_tv_prec;
            View precipitation = ViewBindings.findChildViewById(block, id);
            if (precipitation != null) {
                id = ViewIds.fg_daily_list_item_tv_prec_ANCHOR;
                View precipitationAnchor = ViewBindings.findChildViewById(block, id);
                if (precipitationAnchor != null) {
                    id = ViewIds.fg_daily_list_item_tv_temp;
                    View temperature = ViewBindings.findChildViewById(block, id);
                    if (temperature != null) {
                        id = ViewIds.fg_daily_list_item_tv_temp_ANCHOR;
                        View temperatureAnchor = ViewBindings.findChildViewById(block, id);
                        if (temperatureAnchor != null) {
                            id = ViewIds.fg_daily_list_item_WeatherIconImageView;
                            View icon = ViewBindings.findChildViewById(block, id);
                            if (icon != null) {
                                return new q4((ConstraintLayout) block, description, precipitation, precipitationAnchor,
                                        temperature, temperatureAnchor, icon);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(block.getResources().getResourceName(id)));
    }
}
