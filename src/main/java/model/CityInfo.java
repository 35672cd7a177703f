package model;

/**
 * A place found by search, geocoding or the city tree. The fields are filled one by one by
 * whoever builds it; DataUpdateTask turns the chosen one into a CityUpdateRequest.
 */
public class CityInfo {
    /**
     * Source-specific key, for example "Wwo-48.85,2.35".
     */
    public String key;
    public String name;
    /**
     * Name lowercased with all whitespace removed, for substring matching.
     */
    public String searchKey;
    /**
     * Name shown in lists instead of name when it is not empty.
     */
    public String displayName;
    public String countryName;
    /**
     * Country name in the user's language.
     */
    public String localizedCountry;
    public String countryCode;
    public String adminArea;
    public String subAdminArea;
    /**
     * City or town, falling back to the sub-admin area.
     */
    public String locality;
    public String postalCode;
    /**
     * Time zone id such as "Europe/Paris".
     */
    public String timeZoneId;
    /**
     * Offset from GMT in hours.
     */
    public double gmtOffset;
    public double latitude;
    public double longitude;
    public String source;
    public String sourceKey;
    public String englishName;
    public String localName;
    public String extra;
    /**
     * Region codes and names of the first to third administrative level.
     */
    public String admin1Code;
    public String admin1Name;
    public String admin2Code;
    public String admin2Name;
    public String admin3Code;
    public String admin3Name;
}
