package res;

import weather.forecast.alert.storm.radar.R;

/**
 * Colours of the base module's dialogs. Each field copies the R.color field of the same name; the fields are static but not
 * final, so callers read the value at run time.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static int base_dialog_text_color = R.color.base_dialog_text_color;
}
