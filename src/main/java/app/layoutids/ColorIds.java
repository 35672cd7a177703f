package app.layoutids;

import weather.forecast.alert.storm.radar.R;

/**
 * Colour resources, one field per colour the code reads. Each field copies the R.color field of
 * the same name; names run in ASCII order. The fields are static but not final, so callers read
 * the value at run time.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static int base_dialog_title_color = R.color.base_dialog_title_color;

    public static int bg_color_grey = R.color.bg_color_grey;

    public static int shape_color_light_blue = R.color.shape_color_light_blue;

    public static int text_color_main_white = R.color.text_color_main_white;

    public static int text_color_sub = R.color.text_color_sub;
}
