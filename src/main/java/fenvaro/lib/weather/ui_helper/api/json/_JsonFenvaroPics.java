/*
 * Gson fills each public list field from the JSON key of the same name, and get maps those same
 * keywords to the fields through a string switch, so a keyword resolves only if it matches a field
 * name exactly. Gson builds the object through its no-argument constructor, so a list whose key
 * the JSON leaves out stays empty rather than null.
 */
package fenvaro.lib.weather.ui_helper.api.json;

import java.util.ArrayList;

/**
 * A background theme's picture list (res/raw/background_list_*.json), read with Gson: the picture
 * addresses of each weather keyword, plus the theme's default pictures.
 */
public final class _JsonFenvaroPics {
    /**
     * The theme's fallback pictures, reached through get with the keyword "default_pics"; each of
     * the other fields pairs a weather kind with day or night.
     */
    public ArrayList<String> default_pics = new ArrayList<>();
    public ArrayList<String> sunny_day = new ArrayList<>();
    public ArrayList<String> sunny_night = new ArrayList<>();
    public ArrayList<String> cloudy_day = new ArrayList<>();
    public ArrayList<String> cloudy_night = new ArrayList<>();
    public ArrayList<String> rainy_day = new ArrayList<>();
    public ArrayList<String> rainy_night = new ArrayList<>();
    public ArrayList<String> snowy_day = new ArrayList<>();
    public ArrayList<String> snowy_night = new ArrayList<>();
    public ArrayList<String> foggy_day = new ArrayList<>();
    public ArrayList<String> foggy_night = new ArrayList<>();
    public ArrayList<String> windy_day = new ArrayList<>();
    public ArrayList<String> windy_night = new ArrayList<>();

    /**
     * The list of keyword (for example "rainy_night"), or null for an unknown keyword.
     */
    public ArrayList<String> get(String keyword) {
        // A null keyword throws NullPointerException from the string switch, while an unknown
        // keyword returns null.
        switch (keyword) {
            case "default_pics": return default_pics;
            case "sunny_day": return sunny_day;
            case "sunny_night": return sunny_night;
            case "cloudy_day": return cloudy_day;
            case "cloudy_night": return cloudy_night;
            case "rainy_day": return rainy_day;
            case "rainy_night": return rainy_night;
            case "snowy_day": return snowy_day;
            case "snowy_night": return snowy_night;
            case "foggy_day": return foggy_day;
            case "foggy_night": return foggy_night;
            case "windy_day": return windy_day;
            case "windy_night": return windy_night;
            default: return null;
        }
    }
}
