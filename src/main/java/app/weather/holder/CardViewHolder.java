/*
 * A view holder for view type 0 that keeps the base-class wiring from its constructor but ignores
 * binding, progress, alpha and selection updates, because those overrides have empty bodies.
 */
package app.weather.holder;

import android.view.View;

import fenvaro.app.weather.weather_01.MainActivity;

import app.city.CityDataManager;

public final class CardViewHolder extends WeatherHolderBase {
    public static final int VIEW_TYPE = 0;

    public CardViewHolder(View view, MainActivity mainActivity, MainFragment mainFragment) {
        super(view, mainActivity, mainFragment);
    }

    @Override
    public final int getViewType() {
        // Matches VIEW_TYPE.
        return 0;
    }

    @Override
    public final void bind(CityDataManager cityDataManager) {
    }

    @Override
    public final void setProgressValue(int progress) {
    }

    @Override
    public final void setAlphaValue(int alpha) {
    }

    @Override
    public final void setSelectedState(boolean selected) {
    }
}
