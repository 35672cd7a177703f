package androidx.appcompat.widget;

import app.weather.forecast.ForecastSource;

/**
 * The weather sources of one data-source setting (CityListManager.getDataSource), one field per
 * data type of a city: a the forecasts (8), b type 64, c type 32, d_3 type 16, e type 128, f type
 * 256, g type 512. Every city loaded under the same setting shares one set; a new setting gets a
 * new set. Only the forecasts have a source class; b to g are null.
 */
public final class q4 {
    public final int dataSource;
    public final Object a;
    public final Object b = null;
    public final Object c = null;
    public final Object d_3 = null;
    public final Object e = null;
    public final Object f = null;
    public final Object g = null;

    /**
     * The forecasts come from WeatherBit for setting 3 and from OpenWeather for the others.
     */
    public q4(int dataSource) {
        this.dataSource = dataSource;
        this.a = new ForecastSource(dataSource == 3 ? 1 : 0);
    }
}
