package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetProvider;

/**
 * Base of the home-screen widget providers of one kind: the 5x2 widget drawn in a style that its configuration screen picks.
 */
public abstract class BaseWidget5x2Styles extends AppWidgetProvider {
}
