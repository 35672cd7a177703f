package model;

import app.layoutids.DrawableIds;

/**
 * One detail row of a forecast, such as wind speed or humidity. The key names the kind of value,
 * the type says how value is formatted in the user's units, and value keeps the raw text as the
 * data source gave it.
 */
public class ForecastItem {
    /**
     * Kind of value, for example 13 for wind speed, 14 for wind direction in degrees or 21 for
     * humidity.
     */
    public final int key;
    /**
     * String resource naming the row.
     */
    public final int label;
    /**
     * String resource naming the row; the same value as label.
     */
    public final int nameRes;
    /**
     * Unit type that picks the formatting, for example 2 for a distance or 5 for a percentage.
     */
    public final int type;
    /**
     * Raw text of the value, in metric units.
     */
    public final String value;
    /**
     * Drawable shown next to the row, looked up from key; 0 when the key has no icon.
     */
    public final int iconRes;

    public ForecastItem(int key, int nameRes, int type, String value) {
        this.key = key;
        this.label = nameRes;
        this.nameRes = nameRes;
        this.type = type;
        this.value = value;
        this.iconRes = iconFor(key);
    }

    /**
     * Returns the ic_data_ drawable whose number matches the key. Key 16 (compass point) shares
     * the wind direction text icon, and key 53 shares the minimum feels-like icon.
     */
    private static int iconFor(int key) {
        switch (key) {
            case 10:
                return DrawableIds.ic_data_010_feels_like_temp;
            case 11:
                return DrawableIds.ic_data_011_wet_bulb_temp;
            case 12:
                return DrawableIds.ic_data_012_dew_point;
            case 13:
                return DrawableIds.ic_data_013_wind_speed;
            case 14:
                return DrawableIds.ic_data_014_wind_direction_degree;
            case 15:
            case 16:
                return DrawableIds.ic_data_015_wind_direction_text;
            case 17:
                return DrawableIds.ic_data_017_wind_gust_speed;
            case 18:
                return DrawableIds.ic_data_018_wind_gust_direction_degree;
            case 19:
                return DrawableIds.ic_data_019_wind_gust_direction_text;
            case 21:
                return DrawableIds.ic_data_021_relative_humidity;
            case 22:
                return DrawableIds.ic_data_022_visibility;
            case 23:
                return DrawableIds.ic_data_023_ceiling;
            case 24:
                return DrawableIds.ic_data_024_cloud_cover;
            case 25:
                return DrawableIds.ic_data_025_total_precipitation;
            case 26:
                return DrawableIds.ic_data_026_rain_probability;
            case 27:
                return DrawableIds.ic_data_027_rain_quantity;
            case 28:
                return DrawableIds.ic_data_028_snow_probability;
            case 29:
                return DrawableIds.ic_data_029_snow_quantity;
            case 30:
                return DrawableIds.ic_data_030_ice_probability;
            case 31:
                return DrawableIds.ic_data_031_ice_quantity;
            case 32:
                return DrawableIds.ic_data_032_uv_index;
            case 33:
                return DrawableIds.ic_data_033_uv_level;
            case 34:
                return DrawableIds.ic_data_034_chance_of_fog;
            case 35:
                return DrawableIds.ic_data_035_chance_of_wind;
            case 36:
                return DrawableIds.ic_data_036_chance_of_overcast;
            case 37:
                return DrawableIds.ic_data_037_chance_of_sunshine;
            case 38:
                return DrawableIds.ic_data_038_chance_of_high_temp;
            case 39:
                return DrawableIds.ic_data_039_heat_index_temp;
            case 40:
                return DrawableIds.ic_data_040_wind_chill_temp;
            case 51:
                return DrawableIds.ic_data_051_max_feels_like_temp;
            case 52:
            case 53:
                return DrawableIds.ic_data_052_min_feels_like_temp;
            case 57:
                return DrawableIds.ic_data_057_air_quality_index;
            case 58:
                return DrawableIds.ic_data_058_air_quality_category;
            case 67:
                return DrawableIds.ic_data_067_thunderstorm_probability;
            case 68:
                return DrawableIds.ic_data_068_hours_of_precipitation;
            case 69:
                return DrawableIds.ic_data_069_hours_of_rain;
            case 70:
                return DrawableIds.ic_data_070_hours_of_snow;
            case 71:
                return DrawableIds.ic_data_071_hours_of_ice;
            case 72:
                return DrawableIds.ic_data_072_air_pressure;
            case 73:
                return DrawableIds.ic_data_073_air_pressure_tendency;
            default:
                return 0;
        }
    }
}
