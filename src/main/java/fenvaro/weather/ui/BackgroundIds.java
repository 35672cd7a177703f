/*
 * Holds background resource ids as public static int fields that are not final, so code can read
 * or reassign them but cannot use them as switch case labels.
 */
package fenvaro.weather.ui;

/**
 * Stores generated background resId
 */
public final class BackgroundIds {
    /**
     * Private, so the class cannot be instantiated.
     */
    private BackgroundIds() {
    }
    public static int background_list_animals = 2131886080;
    public static int background_list_color = 2131886081;
    public static int background_list_featured = 2131886082;
    public static int background_list_flowers = 2131886083;
    public static int background_list_food = 2131886084;
    public static int background_list_ocean = 2131886085;
    public static int background_list_random = 2131886086;
    public static int background_list_rural = 2131886087;
    public static int background_list_universe = 2131886088;
    public static int background_list_vehicles = 2131886089;
}
