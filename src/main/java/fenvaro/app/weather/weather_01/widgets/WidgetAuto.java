package fenvaro.app.weather.weather_01.widgets;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;

/**
 * This app's home-screen widget provider of one kind: the widget that fits its size.
 */
public final class WidgetAuto extends BaseWidgetAuto {
}
