package fenvaro.lib.weather.weather_data_api.bean.top_city;

import java.util.List;

/**
 * One city of the bundled city lists (raw JSON arrays of these). index holds the city's region
 * path, widest first; the region tree reads its first three entries.
 */
public class _JsonLocalTopCityBean {
    public String key;
    public String name;
    public String country;
    public String countryCode;
    public String adminArea;
    public String timeZone;
    public double lat;
    public double lon;
    public List<String> index;
}
