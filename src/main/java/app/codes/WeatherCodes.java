/*
 * Turns raw numeric codes into the app's values through static switch tables that keep no state,
 * so they can be called from any thread in any order. The two condition mappers take a source's
 * condition code and a day flag and return the shared weather code. getWeatherIcon then turns that
 * code into a drawable, so a condition reaches the screen in two steps. The detail-row tables work
 * side by side on one key: getNameRes gives the label and getUnitType says how the value is
 * formatted. Unknown inputs fall to 0 or to the unknown icon instead of throwing, and a device
 * package lookup sits alongside the tables.
 */
package app.codes;

import android.content.Context;
import android.content.pm.PackageManager;

import app.city.StringIds;
import app.layoutids.DrawableIds;

/**
 * The app's weather tables. Every data source's condition is turned into one weather code, in the
 * numbering that ClickGuard.getWeatherDescription names: 1 sunny ... 32 windy, with 33 to 44 the
 * night forms of the sky-dependent ones (33 clear ... 44 mostly cloudy with snow), 0 for unknown.
 * Detail rows are described by their key (ForecastItem.key), whose name and unit type come from
 * here.
 */
public abstract class WeatherCodes {

    /**
     * String resource naming a detail row, or 0 for an unknown key.
     */
    public static int getNameRes(int key) {
        // Several keys share one label: 14, 15 and 16 all name the wind direction, 18 and 19 the
        // gust direction, and 52 and 53 the minimum temperature. Keys in the gaps of the
        // numbering, such as 20 or 41 to 50, reach the default.
        switch (key) {
            case 10:
                return StringIds.co_feels_like;
            case 11:
                return StringIds.co_wet_bulb_temp;
            case 12:
                return StringIds.co_dew_point;
            case 13:
                return StringIds.co_wind_speed;
            case 14:
            case 15:
            case 16:
                return StringIds.co_wind_direction;
            case 17:
                return StringIds.co_wind_gust;
            case 18:
            case 19:
                return StringIds.co_wind_gust_direction;
            case 21:
                return StringIds.co_humidity;
            case 22:
                return StringIds.co_visibility;
            case 23:
                return StringIds.co_ceiling;
            case 24:
                return StringIds.co_cloud_cover;
            case 25:
                return StringIds.co_precipitation;
            case 26:
                return StringIds.co_chance_of_rain;
            case 27:
                return StringIds.co_rainfall;
            case 28:
                return StringIds.co_chance_of_snow;
            case 29:
                return StringIds.co_snowfall;
            case 30:
                return StringIds.co_chance_of_ice;
            case 31:
                return StringIds.co_des_ice;
            case 32:
                return StringIds.co_uv_index;
            case 33:
                return StringIds.co_uv;
            case 34:
                return StringIds.co_chance_of_fog;
            case 35:
                return StringIds.co_chance_of_windy;
            case 36:
                return StringIds.co_chance_of_cloudy;
            case 37:
                return StringIds.co_chance_of_sunny;
            case 38:
                return StringIds.co_chance_of_high_temp;
            case 39:
                return StringIds.co_heat_index_temp;
            case 40:
                return StringIds.co_wind_chill_temp;
            case 51:
                return StringIds.co_t_max_temp;
            case 52:
            case 53:
                return StringIds.co_t_min_temp;
            case 57:
                return StringIds.co_air_quality_index;
            case 58:
                return StringIds.co_air_quality;
            case 67:
                return StringIds.co_thunderstorm_probability;
            case 68:
                return StringIds.co_hour_of_precipitation;
            case 69:
                return StringIds.co_hours_of_rainfall;
            case 70:
                return StringIds.co_hours_of_snowfall;
            case 71:
                return StringIds.co_hours_of_frozen;
            case 72:
                return StringIds.co_air_pressure;
            case 73:
                return StringIds.co_pressure_tendency;
            // Android never hands out 0 as a resource id, so a caller can test for 0 before
            // looking the string up.
            default:
                return 0;
        }
    }

    /**
     * Unit type of a detail row, as WeatherUtils formats it: 9 temperature (°C), 6 speed (km/h),
     * 11 angle (degrees), 5 percentage, 2 distance (km), 12 height (m), 4 precipitation (mm),
     * 1 plain number, 10 hours, 8 pressure (mb), 0 text shown as it is.
     */
    public static int getUnitType(int key) {
        // The unit follows the key, not the label. Key 14 formats as an angle (11), while 15 and
        // 16, which share its wind-direction label, fall to 0 and are shown as text; in the same
        // way 18 is an angle and 19 is text. Example: key 13 gives 6, so its value is formatted as
        // a speed.
        switch (key) {
            case 10:
            case 11:
            case 12:
            case 39:
            case 40:
            case 51:
            case 52:
            case 53:
                return 9;
            case 13:
            case 17:
                return 6;
            case 14:
            case 18:
                return 11;
            case 21:
            case 24:
            case 26:
            case 28:
            case 30:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 67:
                return 5;
            case 22:
                return 2;
            case 23:
                return 12;
            case 25:
            case 27:
            case 29:
            case 31:
                return 4;
            // The UV index (32) and the air quality index (57) are bare numbers. Their label
            // companions 33 and 58, and 73, the pressure tendency, are not listed here, so they
            // fall to 0 and are shown as they are.
            case 32:
            case 57:
                return 1;
            case 68:
            case 69:
            case 70:
            case 71:
                return 10;
            case 72:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Weather code of an OpenWeather condition id, which WeatherBit codes share (2xx thunder,
     * 3xx drizzle, 5xx rain, 6xx snow, 7xx atmosphere, 80x clouds, 900 unknown precipitation).
     * isDay picks the day or night code where the two differ. The class names the calling mapper
     * and plays no part in the result.
     */
    public static int getWeatherCode(int id, boolean isDay, Class<?> caller) {
        // A case that returns one constant gives the same code by day and by night; for example
        // 804 gives 8 either way, while 800 gives 1 by day and 33 by night. Any id not listed,
        // such as 799 or 901, returns 0, which getWeatherIcon shows as the unknown icon.
        switch (id) {
            case 200:
            case 201:
            case 210:
            case 230:
            case 231:
                // The thunder ids split in two: these five keep the day and night pair 17 and 41,
                // while 202, 211, 212, 221, 232 and 233 below give 15 at any hour.
                return isDay ? 17 : 41;
            case 202:
            case 211:
            case 212:
            case 221:
            case 232:
            case 233:
                return 15;
            case 300:
            case 301:
            case 302:
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
            case 321:
            // 500 and 521 share code 12 with the 3xx group, while 501 to 504, 522 and 900 take 18.
            case 500:
            case 521:
                return 12;
            case 520:
                return isDay ? 14 : 39;
            case 531:
                return isDay ? 13 : 40;
            case 501:
            case 502:
            case 503:
            case 504:
            case 522:
            case 900:
                return 18;
            // 511 has no night form and gives 26 whatever isDay is.
            case 511:
                return 26;
            case 600:
            case 620:
                return isDay ? 21 : 43;
            case 623:
                return isDay ? 19 : 43;
            case 621:
                return isDay ? 23 : 44;
            case 601:
            case 602:
            case 622:
                return 22;
            case 611:
            case 612:
            case 613:
                return 25;
            case 610:
            case 615:
            case 616:
                return 29;
            case 701:
            case 741:
            case 751:
                return 11;
            case 711:
            case 721:
            case 731:
            case 761:
            case 762:
                return isDay ? 5 : 37;
            case 771:
            case 781:
                return 32;
            // Worked through both tables: 803 at night gives 38, which getWeatherIcon turns into
            // the partly cloudy night icon, while 804 gives 8 at any hour and shows the overcast
            // icon.
            case 800:
                return isDay ? 1 : 33;
            case 801:
                return isDay ? 2 : 34;
            case 802:
                return isDay ? 3 : 35;
            case 803:
                return isDay ? 6 : 38;
            case 804:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Weather code of a WorldWeatherOnline condition code (113 sunny ... 395 snow with thunder).
     * daytime picks the day or night code where the two differ. The class names the calling mapper
     * and plays no part in the result.
     */
    public static int toWeatherCode(int code, boolean daytime, Class<?> caller) {
        // Same shape as getWeatherCode but over a different numbering, so the two must not be
        // swapped. For example, 302 gives 18 here but 12 in getWeatherCode. Code 113 at night
        // gives 33, the same code as id 800 at night in the other table.
        switch (code) {
            case 113:
                return daytime ? 1 : 33;
            case 116:
                return daytime ? 3 : 35;
            // 119 and 122 have no night form and give 7 and 8 at any hour.
            case 119:
                return 7;
            case 122:
                return 8;
            case 143:
            case 248:
            case 260:
                return 11;
            // Example: 176 at night gives 39, which getWeatherIcon shows with the rainy icon.
            case 176:
            case 293:
            case 353:
                return daytime ? 14 : 39;
            case 179:
            case 323:
            case 329:
            case 368:
                return daytime ? 21 : 43;
            case 182:
            case 317:
            case 320:
            case 362:
            case 365:
                return 25;
            case 185:
            case 281:
            case 284:
            case 311:
            case 314:
                return 26;
            case 200:
            case 386:
            case 392:
                return daytime ? 17 : 41;
            case 389:
            case 395:
                return daytime ? 16 : 42;
            case 227:
            case 230:
            case 332:
            case 338:
                return 22;
            case 263:
            case 266:
            case 296:
            case 299:
            case 356:
                return 12;
            case 302:
            case 305:
            case 308:
            case 359:
                return 18;
            case 326:
                return daytime ? 19 : 43;
            case 335:
            case 371:
                return daytime ? 23 : 44;
            case 350:
            case 374:
            case 377:
                return 24;
            // A code missing from the table gives 0 whatever daytime is.
            default:
                return 0;
        }
    }

    /**
     * Weather icon drawable of a weather code; ic_weather_code_00_unknown for 0 and unknown codes.
     */
    public static int getWeatherIcon(int weatherCode) {
        // The sunny codes 1 and 2 share the day icon, and 33 and 34 share the night icon. The
        // night codes 39 to 44 land on the same rainy, thundery and snowy icons as their day
        // forms.
        switch (weatherCode) {
            case 1:
            case 2:
                return DrawableIds.ic_weather_code_01_sunny_day;
            case 33:
            case 34:
                return DrawableIds.ic_weather_code_02_sunny_night;
            case 3:
            case 4:
            case 5:
            case 6:
                return DrawableIds.ic_weather_code_03_partly_cloudy_day;
            case 35:
            case 36:
            case 37:
            case 38:
                return DrawableIds.ic_weather_code_04_partly_cloudy_night;
            case 7:
            case 8:
                return DrawableIds.ic_weather_code_05_overcast;
            case 12:
            case 13:
            case 14:
            case 18:
            case 39:
            case 40:
                return DrawableIds.ic_weather_code_06_rainy;
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:
                return DrawableIds.ic_weather_code_07_thundery_rainy;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 43:
            case 44:
                return DrawableIds.ic_weather_code_08_snowy;
            case 24:
            case 25:
            case 26:
            case 29:
                return DrawableIds.ic_weather_code_10_haily;
            case 11:
                return DrawableIds.ic_weather_code_11_foggy;
            case 30:
                return DrawableIds.ic_weather_code_12_hot;
            case 31:
                return DrawableIds.ic_weather_code_13_cold;
            case 32:
                return DrawableIds.ic_weather_code_14_windy;
            // Every int reaches a case or this default, so the method always returns a drawable
            // and never throws.
            default:
                return DrawableIds.ic_weather_code_00_unknown;
        }
    }

    /**
     * Whether a package of this name is installed on the device.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Flags 0 ask for no extra package detail. getPackageInfo throws NameNotFoundException
        // when the package is absent, and this is turned into false. A package that Android's
        // package-visibility rules hide from this app also counts as absent. Any other exception
        // is not caught and reaches the caller.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
