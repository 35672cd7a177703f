package aqidata;

/**
 * One air quality station of a station list: its name, position and index value (negative when
 * the station has no reading).
 */
public final class StationReading {
    public final String name;
    public final double latitude;
    public final double longitude;
    public final double value;

    public StationReading(String name, double latitude, double longitude, double value) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.value = value;
    }
}
