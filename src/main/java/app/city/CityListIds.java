/*
 * Holds raw resource ids for bundled city list files; the Japanese list feeds the region tree
 * loader.
 */
package app.city;

public final class CityListIds {

    public static int japan_city_list = 2131886094;
    public static int top_city_list = 2131886095;

    private CityListIds() { }
}
