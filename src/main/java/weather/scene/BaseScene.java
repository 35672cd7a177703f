/*
 * Builds the shared screen frame for the scene subclasses: it inflates one layout, checks that
 * five child views exist, wraps the container and toolbar in a FourViewBinding and calls
 * bindCityView on the container. Subclasses supply getTitleResId, and the ones here also override
 * getCityLayout.
 */
package weather.scene;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.model.c_2;
import app.daily.FourViewBinding;

import app.ui.BaseFrameLayout;
import app.weather.ui.CityBaseFragment;

import com.weather.layoutsdk.R;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleUtils;

public abstract class BaseScene extends CityBaseFragment {
    /**
     * Assigned in createContentView once all required views are found; null before that.
     */
    public FourViewBinding binding;

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        View inflate = inflater.inflate(R.layout.fragment_base_scene, container, false);
        // Receives the ID of the first required view found missing, for the error thrown at the
        // end.
        int id;
        // The checks nest in a fixed order (banner, navigation bar, status bar, container,
        // toolbar), so only the first missing view is reported: with the banner present but no
        // status bar view, the error names FitsStatusBarView.
        ExpandBannerAdsLayout expandBannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(inflate, R.id.BannerAdsLayout);
        if (expandBannerAdsLayout != null) {
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(inflate, R.id.FitsNavigationBarView);
            if (fitsNavigationBarView != null) {
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(inflate, R.id.FitsStatusBarView);
                if (fitsStatusBarView != null) {
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fg_base_scene);
                    if (frameLayout != null) {
                        View toolbar = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                        if (toolbar != null) {
                            c_2 toolbarBinding = c_2.a(toolbar);
                            // Only the container and toolbar go into the binding; the banner and
                            // both bar views are checked for presence but not kept.
                            this.binding = new FourViewBinding((ConstraintLayout) inflate, 12, frameLayout, toolbarBinding);
                            try {
                                // Passes the main and sub text colors from the activity's
                                // resources and the current font scale; this.activity must be a
                                // WeatherActivityBase or the cast fails.
                                bindCityView(frameLayout, ((WeatherActivityBase) this.activity).getResources().getColor(R.color.text_color_main_white), ((WeatherActivityBase) this.activity).getResources().getColor(R.color.text_color_sub), FontScaleUtils.getFontScale());
                            } catch (DataNotAvailableException unused) {
                                // A DataNotAvailableException yields a null content view rather
                                // than an error.
                                return null;
                            }
                            return (ConstraintLayout) this.binding.firstView;
                        } else {
                            id = R.id.toolbar;
                        }
                    } else {
                        id = R.id.fg_base_scene;
                    }
                } else {
                    id = R.id.FitsStatusBarView;
                }
            } else {
                id = R.id.FitsNavigationBarView;
            }
        } else {
            id = R.id.BannerAdsLayout;
        }
        // Reached only when a check fails; the message carries the full resource name of the
        // missing ID.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * String resource for the scene's title; each scene here returns a different one.
     */
    public abstract int getTitleResId();
}
