package mapper;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import model.CityInfo;

/**
 * Turns the places of a city search answer into CityInfo.
 */
public abstract class AccuCityMapper {

    /**
     * The place's key, names (the name is also its locality), country, first-level area, time
     * zone and position; parts missing from the answer stay null (or 0 for numbers).
     */
    public static CityInfo toCityInfo(_JsonCityBean bean) {
        CityInfo city = new CityInfo();
        city.key = bean.Key;
        city.name = bean.LocalizedName;
        if (city.name != null) {
            // "New York" becomes "newyork" for matching.
            city.searchKey = city.name.toLowerCase().replaceAll("\\s", "");
        }
        city.locality = bean.LocalizedName;
        city.localName = bean.LocalizedName;
        city.englishName = bean.EnglishName;
        if (bean.Country != null) {
            city.countryName = bean.Country.LocalizedName;
            city.localizedCountry = bean.Country.LocalizedName;
            city.countryCode = bean.Country.ID;
        }
        if (bean.AdministrativeArea != null) {
            city.adminArea = bean.AdministrativeArea.LocalizedName;
        }
        if (bean.TimeZone != null) {
            city.timeZoneId = bean.TimeZone.Name;
            city.gmtOffset = bean.TimeZone.GmtOffset;
        }
        if (bean.GeoPosition != null) {
            city.latitude = bean.GeoPosition.Latitude;
            city.longitude = bean.GeoPosition.Longitude;
        }
        return city;
    }
}
