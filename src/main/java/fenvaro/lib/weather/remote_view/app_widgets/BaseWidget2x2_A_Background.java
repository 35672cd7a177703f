package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetProvider;

/**
 * Base of the home-screen widget providers of one kind: the 2x2 widget of layout A on a background.
 */
public abstract class BaseWidget2x2_A_Background extends AppWidgetProvider {
}
