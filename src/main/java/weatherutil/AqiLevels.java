package weatherutil;

import app.city.StringIds;

/**
 * Levels of the air quality index: 0-50 good, 51-100 moderate, 101-150 unhealthy for sensitive
 * groups, 151-200 unhealthy, 201-300 very unhealthy, above 300 hazardous, and no data for a
 * negative value. Each level has a colour and a string resource that names it.
 */
public final class AqiLevels {
    public static final int levelGood = StringIds.co_air_info_good;
    public static final int levelModerate = StringIds.co_air_info_medium;
    public static final int levelSensitive = StringIds.co_air_info_not_good_to_sensitive_people;
    public static final int levelUnhealthy = StringIds.co_air_info_unhealthy;
    public static final int levelVeryUnhealthy = StringIds.co_air_info_very_unhealthy;
    public static final int levelHazardous = StringIds.co_air_info_dangerous;
    public static final int levelNoData = StringIds.Wech_aqi_no_data;

    private AqiLevels() {
    }

    /**
     * Colour of the level of an index value on scale 0, the one index scale of the app: green,
     * yellow, orange, red, pink, maroon, and grey for no data.
     */
    public static int levelColor(int scale, double value) {
        if (value < 0) {
            return 0xFFBCBCBC;
        } else if (value <= 50) {
            return 0xFF1BD49C;
        } else if (value <= 100) {
            return 0xFFF7CD4A;
        } else if (value <= 150) {
            return 0xFFF89832;
        } else if (value <= 200) {
            return 0xFFEA4545;
        } else if (value <= 300) {
            return 0xFFDA347E;
        }
        return 0xFF9B2949;
    }

    /**
     * Colour of a station's marker: the colour of its level.
     */
    public static int colorOf(double value) {
        return levelColor(0, value);
    }

    /**
     * Text of a station's marker: the index rounded up, as the air quality card shows it (42.3
     * gives "43"), or "--" for no data.
     */
    public static String labelOf(double value) {
        if (value < 0) {
            return "--";
        }
        return String.valueOf((int) Math.ceil(value));
    }
}
