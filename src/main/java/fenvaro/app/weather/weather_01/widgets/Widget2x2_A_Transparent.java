package fenvaro.app.weather.weather_01.widgets;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Transparent;

/**
 * This app's home-screen widget provider of one kind: the 2x2 widget of layout A, transparent.
 */
public final class Widget2x2_A_Transparent extends BaseWidget2x2_A_Transparent {
}
