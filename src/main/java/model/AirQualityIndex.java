package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import weatherutil.AqiLevels;

import app.weather.model.DailyItem;

/**
 * Air quality of one city: the overall index with its category text and colour, and the
 * pollutant concentrations it was computed from (negative when the source gives none).
 */
public class AirQualityIndex {
    /**
     * The overall index; zero or below means no reading.
     */
    public final double index;
    /**
     * Name of the index band, for example "Good".
     */
    public final String category;
    public final String description;
    /**
     * Colour (ARGB) of the index band.
     */
    public final int color;
    public final double co;
    public final double no2;
    public final double o3;
    public final double pm10;
    public final double pm25;
    public final double so2;
    /**
     * The daily forecast of each pollutant by its type ("O3", "PM10", "PM2_5"), one item a day.
     */
    public final HashMap<String, ArrayList<DailyItem>> daily = new HashMap<>();

    public AirQualityIndex(double index, String category, String description, int color, double co, double no2,
                           double o3, double pm10, double pm25, double so2) {
        this.index = index;
        this.category = category;
        this.description = description;
        this.color = color;
        this.co = co;
        this.no2 = no2;
        this.o3 = o3;
        this.pm10 = pm10;
        this.pm25 = pm25;
        this.so2 = so2;
    }

    /**
     * One decimal, or "--" for a missing (negative) value.
     */
    public static String formatValue(double value) {
        if (value < 0) {
            return "--";
        }
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Colour of the band a value falls in, on the 0-50-100-150-200-300 index scale (the app's
     * level colours, AqiLevels.levelColor); grey for a missing (negative) value.
     */
    public static int colorFor(double value) {
        return AqiLevels.levelColor(0, value);
    }
}
