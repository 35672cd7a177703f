package cards;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

/**
 * Body of a page or card that a page kind (androidx.appcompat.app.g0) builds into a container.
 * The subclass inflates its layout into the container and hands its root to setRootView. g0 then
 * drives the hooks: setWeatherData and onStart when the page is shown, onStop when it is hidden,
 * applyTextStyle for the text style, and WeatherPages.dispatchUpdate calls update when city data
 * changes.
 */
public abstract class BaseCardHolder {
    /**
     * Root of the inflated layout, a direct child of the container.
     */
    public _HelperRootView rootView;
    /**
     * True between onStart and onStop. g0 sets it before onStart and clears it before onStop.
     */
    public boolean resumed;

    public final void setRootView(_HelperRootView rootView) {
        this.rootView = rootView;
    }

    /**
     * City data changed: cityId is the city, flags the changed data bits (for example 64 air
     * quality, 256 earthquakes) and reset whether the data was reloaded.
     */
    public abstract void update(int cityId, int flags, boolean reset);

    /**
     * Shows the city with this id.
     */
    public abstract void setWeatherData(int cityId);

    /**
     * Scales the text by fontScale and colours it with the main and secondary text colours.
     */
    public abstract void applyTextStyle(float fontScale, int mainColor, int subColor);

    /**
     * The page is shown. Holders with nothing to start keep this empty default.
     */
    public void onStart() {
    }

    /**
     * The page is hidden. Holders with nothing to stop keep this empty default.
     */
    public void onStop() {
    }
}
