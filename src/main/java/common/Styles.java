package common;

import weather.forecast.alert.storm.radar.R;

/**
 * Style resources of the radar dialogs. The fields copy R.style and are static but not final, so
 * callers read the value at run time.
 */
public final class Styles {

    private Styles() {
    }

    /**
     * Theme of the radar source and radar layer dialogs: a window without title or frame whose
     * size the dialog sets itself.
     */
    public static int DialogFullScreen = R.style.DialogFullScreen;
}
