package app.widget;

import android.content.Intent;

import app.forecast.AdPaidEventListener;

/**
 * What the home-screen widget module asks of the app: the intents a widget click starts, the city
 * a widget switches to next, and the data a widget shows.
 */
public interface WidgetSupport {

    /** Intents that open the city management screen. */
    Intent[] createManagementIntents();

    /** Intents that open the main screen on the given city. */
    Intent[] createMainIntents(int cityId);

    /** The id of the city after cityId in list order, wrapping around; -1 for no cities. */
    int getNextCityId(int cityId);

    /** The widget data of the city, or null when no city has this id. */
    AdPaidEventListener buildWeatherData(int cityId);

    /** Intents that open the widgets screen. */
    Intent[] createWidgetsIntents();
}
