package fenvaro.lib.weather.remote_view.app_widgets;

import app.layoutids.LayoutIds;
import app.weather.ids.DownloadJob;

/**
 * Base of the home-screen widget providers of one kind: the widget that fits its layout to the size it is given.
 */
public abstract class BaseWidgetAuto extends BaseWidget {

    @Override
    public DownloadJob getStyle() {
        return new DownloadJob("auto", "auto", LayoutIds.widget_auto_nxn, null, null);
    }
}
