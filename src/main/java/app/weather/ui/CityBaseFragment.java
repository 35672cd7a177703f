/*
 * Shows one city's content in a FrameLayout through the layout object each subclass returns from
 * getCityLayout(). bindCityView must run first. It stores the container, reads the city id from
 * the arguments, fills in the title and retry button, and attaches the layout to the fragment
 * lifecycle. onShow and onHide then hand the same container, and for showing the city id, to that
 * layout.
 */
package app.weather.ui;

import android.os.BaseBundle;
import android.widget.FrameLayout;

import app.ui.BaseLoadingFragment;
import app.city.CityDataManager;
import city.CityManager;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import weather.scene.BaseScene;

public abstract class CityBaseFragment extends BaseLoadingFragment<WeatherActivityBase> {
    /**
     * Stays 0 when the fragment has no arguments, and city 0 is then looked up.
     */
    public int cityId = 0;

    public FrameLayout container;

    public abstract androidx.appcompat.app.g0 getCityLayout();

    @Override
    public final void onShow() {
        // Relies on bindCityView having set container beforehand.
        getCityLayout().c(container, cityId);
    }

    @Override
    public final void onHide() {
        getCityLayout().q(container);
    }

    /**
     * This is cast to BaseScene, so only that subclass can call it.
     */
    public final void bindCityView(FrameLayout o, int i, int i1, float f) throws DataNotAvailableException {
        container = o;

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            cityId = arguments.getInt("cityId");
        }

        CityDataManager city = CityManager.findCity(cityId);
        // An id with no stored city stops the bind with DataNotAvailableException before any view
        // is changed.
        if (city == null) {
            throw new DataNotAvailableException();
        }
        // The title becomes the screen title, a middle dot, then the city name; a title "Radar"
        // and city "Oslo" give "Radar·Oslo".
        String s = "·" + city.info.name;
        // The casts to BaseScene mean a subclass that is not a BaseScene fails here with
        // ClassCastException.
        bindRetryButton((CachedImageView) ((androidx.work.impl.model.c_2) ((BaseScene) this).binding.thirdView).b);
        ((MarqueeTextView) ((androidx.work.impl.model.c_2) ((BaseScene) this).binding.thirdView).c)
                .setText(((WeatherActivityBase) ((BaseScene) this).activity).getResources().getString(((BaseScene) this).getTitleResId()) + s);
        getCityLayout().f(container, getLifecycle());
        getCityLayout().getClass();
        androidx.appcompat.app.g0.o(container, i, i1, f);
    }
}
