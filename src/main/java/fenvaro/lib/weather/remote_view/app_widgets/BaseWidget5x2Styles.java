package fenvaro.lib.weather.remote_view.app_widgets;

import app.layoutids.LayoutIds;
import app.weather.ids.DownloadJob;

/**
 * Base of the home-screen widget providers of one kind: the 5x2 widget drawn in a style; its
 * configuration screen confirms the new widget.
 */
public abstract class BaseWidget5x2Styles extends BaseWidget {

    /** The style "tech", the one that needs no downloaded pictures. */
    @Override
    public DownloadJob getStyle() {
        return new DownloadJob("5x2_tech", "tech", LayoutIds.widget_5x2_tech, null, null);
    }
}
