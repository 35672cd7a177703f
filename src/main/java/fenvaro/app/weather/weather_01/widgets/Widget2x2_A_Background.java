package fenvaro.app.weather.weather_01.widgets;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Background;

/**
 * This app's home-screen widget provider of one kind: the 2x2 widget of layout A on a background.
 */
public final class Widget2x2_A_Background extends BaseWidget2x2_A_Background {
}
