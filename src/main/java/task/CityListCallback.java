package task;

import jobs.CityListener;

/**
 * The app's city listener, registered at start so that city data changes reach the widgets and
 * the open pages.
 */
public final class CityListCallback implements CityListener {
}
