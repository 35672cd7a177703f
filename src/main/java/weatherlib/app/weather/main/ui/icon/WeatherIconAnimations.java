/*
 * Maps a numeric weather code to the file name of its Lottie animation asset, and AnimationLoader
 * gives its callers the same result by forwarding here. The method keeps no state, so it can be
 * called from any screen in any order. Each call is a single switch lookup that returns a constant
 * string and never null.
 */
package weatherlib.app.weather.main.ui.icon;

/**
 * The animated icons of the weather codes: asset names of the Lottie animations that BaseIconView
 * plays.
 */
public abstract class WeatherIconAnimations {

    /**
     * The animation of the weather code; sunny for codes without an icon of their own.
     */
    public static String getAnimation(int weatherCode) {
        // Listed codes run 2 to 8, 11 to 26 and 29 to 44, and each asset name carries its own code
        // as a two-digit number after "ic_weather", so code 7 gives "ic_weather07_cloudy.json".
        // Adding an icon means adding a case here. An unknown code never throws; it falls through
        // to the default.
        switch (weatherCode) {
            case 2:
                return "ic_weather02_mostly_sunny.json";
            case 3:
                return "ic_weather03_partly_sunny.json";
            case 4:
                return "ic_weather04_intermittent_clouds.json";
            case 5:
                return "ic_weather05_hazy_sunshine.json";
            case 6:
                return "ic_weather06_mostly_cloudy.json";
            case 7:
                return "ic_weather07_cloudy.json";
            case 8:
                return "ic_weather08_overcast.json";
            case 11:
                return "ic_weather11_fog.json";
            case 12:
                return "ic_weather12_showers.json";
            case 13:
                return "ic_weather13_mostly_cloudy_showers.json";
            case 14:
                return "ic_weather14_partly_sunny_showers.json";
            case 15:
                return "ic_weather15_storms.json";
            case 16:
                return "ic_weather16_mostly_cloudy_storms.json";
            case 17:
                return "ic_weather17_partly_sunny_storms.json";
            case 18:
                return "ic_weather18_rain.json";
            case 19:
                return "ic_weather19_flurries.json";
            case 20:
                return "ic_weather20_mostly_cloudy_flurries.json";
            case 21:
                return "ic_weather21_partly_sunny_flurries.json";
            case 22:
                return "ic_weather22_snow.json";
            case 23:
                return "ic_weather23_mostly_cloudy_snow.json";
            case 24:
                return "ic_weather24_ice.json";
            case 25:
                return "ic_weather25_sleet.json";
            case 26:
                return "ic_weather26_freezing_rain.json";
            case 29:
                return "ic_weather29_rain_and_snow.json";
            case 30:
                return "ic_weather30_hot.json";
            case 31:
                return "ic_weather31_cold.json";
            case 32:
                return "ic_weather32_windy.json";
            case 33:
                return "ic_weather33_clear.json";
            case 34:
                return "ic_weather34_mostly_clear.json";
            case 35:
                return "ic_weather35_partly_cloudy.json";
            case 36:
                return "ic_weather36_intermittent_clouds.json";
            case 37:
                return "ic_weather37_hazy_moonlight.json";
            case 38:
                return "ic_weather38_mostly_cloudy.json";
            case 39:
                return "ic_weather39_partly_cloudy_showers.json";
            case 40:
                return "ic_weather40_mostly_cloudy_showers.json";
            case 41:
                return "ic_weather41_partly_cloudy_storms.json";
            case 42:
                return "ic_weather42_mostly_cloudy_storms.json";
            case 43:
                return "ic_weather43_mostly_cloudy_flurries.json";
            case 44:
                return "ic_weather44_mostly_cloudy_snow.json";
            // Catches code 1 and every gap or out-of-range value, such as 0, 9, 10, 27, 28, 45 or
            // a negative number. Code 28 returns "ic_weather01_sunny.json", so a code without an
            // icon shows as sunshine instead of failing.
            default:
                return "ic_weather01_sunny.json";
        }
    }
}
