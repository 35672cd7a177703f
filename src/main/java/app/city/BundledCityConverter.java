package app.city;

import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;
import model.CityInfo;

/**
 * Conversion of the bundled city lists.
 */
public abstract class BundledCityConverter {

    /**
     * The city of one entry of top_city_list or japan_city_list.
     */
    public static CityInfo toCityInfo(_JsonLocalTopCityBean bean) {
        CityInfo city = new CityInfo();
        city.key = bean.key;
        city.name = bean.name;
        if (bean.name != null) {
            // "New York" becomes "newyork" for matching.
            city.searchKey = bean.name.toLowerCase().replaceAll("\\s", "");
        }
        city.countryName = bean.country;
        city.localizedCountry = bean.country;
        city.countryCode = bean.countryCode;
        city.adminArea = bean.adminArea;
        city.locality = bean.name;
        city.timeZoneId = bean.timeZone;
        city.latitude = bean.lat;
        city.longitude = bean.lon;
        return city;
    }
}
