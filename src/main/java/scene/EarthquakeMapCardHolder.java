package scene;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.weather.scene.ScenePresenter;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.weather.ui.LayoutIds;

/**
 * Earthquake map card of the main list. The card layout is only a frame; the earthquake map
 * inside it is a ScenePresenter, the same one the earthquake page uses, and every hook is passed
 * on to it, as the alert page does with its own presenter.
 */
public final class EarthquakeMapCardHolder extends BaseCardHolder {
    public final ScenePresenter presenter;

    public EarthquakeMapCardHolder(ViewGroup parent, Lifecycle lifecycleOwner) {
        super();
        View card = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._base_view_earthquake_card, parent, false);
        parent.addView(card);
        setRootView((_HelperRootView) card);
        // The presenter inflates the map into the card frame, so the card decides its size.
        this.presenter = new ScenePresenter((ViewGroup) card, lifecycleOwner);
    }

    @Override
    public final void update(int cityId, int flags, boolean reset) {
        presenter.update(cityId, flags, reset);
    }

    @Override
    public final void setWeatherData(int cityId) {
        presenter.setWeatherData(cityId);
    }

    @Override
    public final void applyTextStyle(float fontScale, int mainColor, int subColor) {
        presenter.applyTextStyle(fontScale, mainColor, subColor);
    }
}
