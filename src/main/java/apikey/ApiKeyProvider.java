package apikey;

import java.util.Locale;

import app.city.CityDbUtils;

/**
 * The language code that one family of weather endpoints takes as its "lang" parameter, for the
 * device's language. kind 0 is the city search, 1 the source of ForecastSource mode 0, 2 the
 * source of mode 1 and 3 the place lookup by coordinates. The families differ only in how they
 * write simplified and traditional Chinese.
 */
public class ApiKeyProvider extends CityDbUtils {
    public final int kind;

    public ApiKeyProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The device language's ISO code, e.g. "en" or "ja". Chinese is traditional for the Hant
     * script or Taiwan, Hong Kong and Macau, else simplified; for example zh-TW gives "zh-tw",
     * "zh_tw", "zh-tw" and "zh_tw" for kinds 0 to 3, and zh-CN gives "zh-cn", "zh_cn", "zh", "zh".
     */
    public String getKey() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (!"zh".equals(language)) {
            return language;
        }
        String country = locale.getCountry();
        boolean traditional = "Hant".equals(locale.getScript())
                || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
        switch (kind) {
            case 0:
                return traditional ? "zh-tw" : "zh-cn";
            case 1:
                return traditional ? "zh_tw" : "zh_cn";
            case 2:
                return traditional ? "zh-tw" : "zh";
            default:
                return traditional ? "zh_tw" : "zh";
        }
    }
}
