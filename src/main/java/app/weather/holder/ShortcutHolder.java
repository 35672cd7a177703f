/*
 * Holds a shortcut card with two tappable areas: the second view opens VIP billing and the third
 * opens the city preview, both through ItemClickListener. The holder only remembers the city
 * passed to bind so that the preview click can read its ID. Progress, alpha and selection updates
 * do nothing here.
 */
package app.weather.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.daily.FourViewBinding;

import app.city.CityDataManager;
import app.weather.ui.AbstractItemHolder;

import fenvaro.app.weather.weather_01.MainActivity;

public final class ShortcutHolder extends AbstractItemHolder {
    public static final int kind = 0;

    public final MainActivity activity;

    public CityDataManager weather;

    public ShortcutHolder(FourViewBinding binding, MainActivity ac) {
        super((ConstraintLayout) binding.firstView);
        this.activity = ac;
        ((ConstraintLayout) binding.secondView).setOnClickListener(new ItemClickListener(this, 0));
        ((ConstraintLayout) binding.thirdView).setOnClickListener(new ItemClickListener(this, 1));
    }

    @Override

    public int getViewType() {
        return kind;
    }

    @Override
    public void setProgressValue(int alpha) {

    }

    @Override
    public void setAlphaValue(int alpha) {

    }

    @Override
    public void bind(CityDataManager weather) {
        // Stored for ItemClickListener, which reads the city ID from it when the preview area is
        // tapped.
        this.weather = weather;
    }

    @Override
    public void setSelectedState(boolean sel) {
    }
}
