package model;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * A saved city as the rest of the app sees it: its id and place data, the name candidates of a
 * located city, and the time zone and coordinates the forecasts are fetched and shown for.
 */
public class CityUpdateRequest {
    public final int id;
    /**
     * The same value as id.
     */
    public final int cityId;
    /**
     * The same value as id; the forecast code passes it as the city id of the parsed items.
     */
    public final int count;
    /**
     * Position in the city list; a drag in the city management list moves it (setPosition).
     */
    public int sortIndex;
    public final String key;
    /**
     * Whether the user's earlier pick among the candidates was kept when the name was chosen.
     */
    public final boolean hasSelectedName;
    /**
     * Name candidates of a located city. Guarded by its own monitor.
     */
    public final ArrayList<CityInfo> candidates;
    /**
     * Display name; empty for a located city whose name is not known yet.
     */
    public final String name;
    /**
     * The same value as name.
     */
    public final String cityName;
    /**
     * Whether this is the city found by locating the device.
     */
    public final boolean currentLocation;
    /**
     * The same value as currentLocation.
     */
    public final boolean isMyLocation;
    public final double lat;
    public final double lon;
    public final String timeZoneId;
    /**
     * Zone of timeZoneId; the device zone when no id is known.
     */
    public final TimeZone timeZone;
    public final String countryName;
    public final String countryCode;
    public final String adminArea;
    public final String subAdminArea;
    public final String locality;
    public final String postalCode;
    public final String source;
    public final String sourceKey;
    public final String englishName;
    public final String localName;
    public final String extra;
    /**
     * Language for localised forecast texts; null asks the source's default.
     */
    public final String language;

    public CityUpdateRequest(int id, int sortIndex, String key, boolean hasSelectedName,
                             ArrayList<CityInfo> candidates, String name, boolean currentLocation,
                             double lat, double lon, String timeZoneId, String countryName,
                             String countryCode, String adminArea, String subAdminArea,
                             String locality, String postalCode, String source, String sourceKey,
                             String englishName, String localName, String extra, String language) {
        this.id = id;
        this.cityId = id;
        this.count = id;
        this.sortIndex = sortIndex;
        this.key = key;
        this.hasSelectedName = hasSelectedName;
        this.candidates = candidates != null ? candidates : new ArrayList<>();
        this.name = name;
        this.cityName = name;
        this.currentLocation = currentLocation;
        this.isMyLocation = currentLocation;
        this.lat = lat;
        this.lon = lon;
        this.timeZoneId = timeZoneId;
        this.timeZone = timeZoneId != null ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.locality = locality;
        this.postalCode = postalCode;
        this.source = source;
        this.sourceKey = sourceKey;
        this.englishName = englishName;
        this.localName = localName;
        this.extra = extra;
        this.language = language;
    }

    /**
     * Moves the city to this position of the list; CityManager.saveOrder stores it.
     */
    public void setPosition(int position) {
        this.sortIndex = position;
    }

    /**
     * Two requests of the same saved city are equal, whichever copy (the list's, or one read back
     * from the city store) they are; CityDataManager compares and hashes its request.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CityUpdateRequest && ((CityUpdateRequest) obj).id == id);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id);
    }

    /**
     * Returns a snapshot of the candidates taken under their monitor.
     */
    public ArrayList<CityInfo> getCandidates() {
        synchronized (candidates) {
            return new ArrayList<>(candidates);
        }
    }
}
