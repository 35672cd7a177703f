package model;

import android.content.res.Resources;
import android.location.Location;

import app.city.StringIds;
import app.city.WeatherContext;

import java.util.Locale;

/**
 * One earthquake of a city's recent list, from the earthquake feed: where and when it happened,
 * how strong it was and how it is shown (intensity name and marker color).
 */
public class EarthquakeInfo {
    public final String id;
    /**
     * The city the list was fetched for.
     */
    public final long locationId;
    public final String title;
    /**
     * Magnitude, depth and intensity in one line, e.g. "Magnitude 4.57mb, Depth 10.0 km, Intensity
     * 4".
     */
    public final String description;
    public final double lat;
    public final double lng;
    /**
     * Depth in km.
     */
    public final double depth;
    /**
     * When it happened, in epoch milliseconds.
     */
    public final long time;
    public final double magnitude;
    /**
     * Magnitude with its type, e.g. "4.57mb".
     */
    public final String magnitudeText;
    /**
     * String resource of the seismic intensity name.
     */
    public final int intensityRes;
    /**
     * Marker color (ARGB) for the magnitude band.
     */
    public final int color;

    public EarthquakeInfo(String id, long locationId, String title, double lat, double lng, double depth,
                          long time, double magnitude, String magnitudeText, int intensityRes, int color) {
        this.id = id;
        this.locationId = locationId;
        this.title = title;
        this.lat = lat;
        this.lng = lng;
        this.depth = depth;
        this.time = time;
        this.magnitude = magnitude;
        this.magnitudeText = magnitudeText;
        this.intensityRes = intensityRes;
        this.color = color;
        Resources res = WeatherContext.appContext.getResources();
        this.description = res.getString(StringIds.co_magnitude) + " " + magnitudeText + ", "
                + res.getString(StringIds.co_depth) + " " + String.format(Locale.US, "%.1f", depth) + " "
                + res.getString(StringIds.co_km) + ", " + res.getString(intensityRes);
    }

    /**
     * Distance in metres from the epicentre to the city's coordinates.
     */
    public double distanceTo(CityUpdateRequest city) {
        float[] results = new float[1];
        Location.distanceBetween(lat, lng, city.lat, city.lon, results);
        return results[0];
    }
}
