package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetProvider;

/**
 * Base of the home-screen widget providers of one kind: the widget that fits its layout to the size it is given.
 */
public abstract class BaseWidgetAuto extends AppWidgetProvider {
}
