package res;

import weather.forecast.alert.storm.radar.R;

/**
 * Fragment transition animations. Each field copies the R.anim field of the same name; the fields are static but not
 * final, so callers read the value at run time.
 */
public final class AnimationIds {

    private AnimationIds() {
    }

    public static int fg_close_enter = R.anim.fg_close_enter;

    public static int fg_close_exit = R.anim.fg_close_exit;

    public static int fg_open_enter = R.anim.fg_open_enter;

    public static int fg_open_exit = R.anim.fg_open_exit;
}
