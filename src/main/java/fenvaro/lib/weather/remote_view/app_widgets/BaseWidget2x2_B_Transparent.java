package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetProvider;

/**
 * Base of the home-screen widget providers of one kind: the 2x2 widget of layout B, transparent.
 */
public abstract class BaseWidget2x2_B_Transparent extends AppWidgetProvider {
}
