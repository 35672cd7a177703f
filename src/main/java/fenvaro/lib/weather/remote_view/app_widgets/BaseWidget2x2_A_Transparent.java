package fenvaro.lib.weather.remote_view.app_widgets;

import app.layoutids.LayoutIds;
import app.weather.ids.DownloadJob;

/**
 * Base of the home-screen widget providers of one kind: the 2x2 widget of layout A, transparent.
 */
public abstract class BaseWidget2x2_A_Transparent extends BaseWidget {

    @Override
    public DownloadJob getStyle() {
        return new DownloadJob("2x2_a_transparent", "2x2_a_transparent", LayoutIds.widget_2x2_a_transparent, null, null);
    }
}
