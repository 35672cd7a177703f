package app.graphics;

import adcallback.AdLoadCallback;
import app.layoutids.DrawableIds;
import background.settings.SelectionChecker;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

/**
 * Small objects of several uses under one class, picked by kind. Kind 9 picks the default
 * background picture for a weather code. Kinds 2 and 3 are the load listeners of the banner and
 * the native banner layout. Kind 12 is the token the rewarded-ad helper hands to its loading
 * dialog.
 */
public final class DefaultDrawableFactory implements SelectionChecker, AdLoadCallback {
    public final int kind;

    public DefaultDrawableFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 9: the default background shown until the scene's picture is loaded. Rain and snow
     * (the rainy and snowy scene keywords) give the rain picture, other night scenes the night
     * picture and everything else the sunny one. For example code 6 gives rain by day and night,
     * code 5 at night gives night, and code 1 gives sunny whatever isDay says.
     */
    @Override
    public int select(int weatherCode, boolean isDay) {
        String keyword = PicBackgroundView.keyword(weatherCode, isDay);
        if (keyword.startsWith("rainy") || keyword.startsWith("snowy")) {
            return DrawableIds.defalut_bg_rain;
        }
        if (keyword.endsWith("_night")) {
            return DrawableIds.defalut_bg_night;
        }
        return DrawableIds.default_bg_sunny;
    }

    /**
     * Kinds 2 and 3: the ad helper has already put the loaded ad into the layout, so the layout
     * needs nothing more.
     */
    @Override
    public void onLoaded(Object ad) {
    }

    /**
     * Kinds 2 and 3: a closed banner leaves the layout as it is; destroyAds empties it.
     */
    @Override
    public void onClosed() {
    }

    /**
     * Kinds 2 and 3: a failed load leaves the layout empty.
     */
    @Override
    public void onFailed(String errCode) {
    }

    /**
     * Kinds 2 and 3 stay interested in the result for as long as the load runs.
     */
    @Override
    public boolean isActive() {
        return true;
    }
}
