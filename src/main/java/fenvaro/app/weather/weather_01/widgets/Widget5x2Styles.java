package fenvaro.app.weather.weather_01.widgets;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;

/**
 * This app's home-screen widget provider of one kind: the 5x2 widget in a style.
 */
public final class Widget5x2Styles extends BaseWidget5x2Styles {
}
