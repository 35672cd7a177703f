package fenvaro.lib.weather.remote_view.app_widgets;

import app.layoutids.LayoutIds;
import app.weather.ids.DownloadJob;

/**
 * Base of the home-screen widget providers of one kind: the 2x2 widget of layout A on a background.
 */
public abstract class BaseWidget2x2_A_Background extends BaseWidget {

    @Override
    public DownloadJob getStyle() {
        return new DownloadJob("2x2_a_background", "2x2_a_background", LayoutIds.widget_2x2_a_with_bg, null, null);
    }
}
