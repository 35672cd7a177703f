package res;

import weather.forecast.alert.storm.radar.R;

/**
 * Style resources that the code applies by id. Each field copies the R.style field of the same
 * name; the fields are static but not final, so callers read the value at run time.
 */
public final class AppStyles {

    private AppStyles() {
    }

    /** Theme of the overlay cards (daily push and alert dialogs) shown over other apps. */
    public static int AlertDialogTheme = R.style.AlertDialogTheme;

    /** Window animations of those overlay cards. */
    public static int AlertDialogTheme_Anim = R.style.AlertDialogTheme_Anim;
}
