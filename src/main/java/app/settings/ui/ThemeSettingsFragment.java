/*
 * Lets the user pick a theme from three swipeable previews. createContentView inflates the layout,
 * checks each required child in order and throws for the first that is absent. It then builds the
 * binding, sets the toolbar title and background, and gives a ViewPager2 a ThemeAdapter. A dot
 * navigator and a title navigator are both tied to that pager, the titles are filled in page
 * order, the pager opens on the saved theme mode, and the confirm button is wired to an
 * ActionClickListener with this fragment and the value 4.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.PointNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.TitleNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.ArrayList;

import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.DisplaySettings;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;
import app.weather.holder.ActionClickListener;

public class ThemeSettingsFragment extends BaseLoadingFragment<WeatherActivityBase> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in createContentView; null before then.
     */
    public d0_2 binding;

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {

    }

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout parent) {
        View root = inflater.inflate(LayoutIds.fragment_theme_settings, parent, false);
        // id is reassigned before each lookup, so the exception names the view that was actually
        // missing.
        int id = ViewIds.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, id);
        if (bannerAdsLayout != null) {
            id = ViewIds.FitsNavigationBarView;
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(root, id);
            if (fitsNavigationBarView != null) {
                id = ViewIds.FitsStatusBarView;
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(root, id);
                if (fitsStatusBarView != null) {
                    id = ViewIds.fg_theme_btn_ok;
                    FontScaleTextView fgThemeBtnOk = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                    if (fgThemeBtnOk != null) {
                        id = ViewIds.fg_theme_PointNavigatorView;
                        PointNavigatorView pointNavigatorView = (PointNavigatorView) ViewBindings.findChildViewById(root, id);
                        if (pointNavigatorView != null) {
                            id = ViewIds.fg_theme_TitleNavigatorView;
                            TitleNavigatorView titleNavigatorView = (TitleNavigatorView) ViewBindings.findChildViewById(root, id);
                            if (titleNavigatorView != null) {
                                id = ViewIds.fg_theme_ViewPager2;
                                ViewPager2 fgThemeViewPager2 = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                if (fgThemeViewPager2 != null) {
                                    id = ViewIds.toolbar;
                                    View toolbar = ViewBindings.findChildViewById(root, id);
                                    if (toolbar != null) {
                                        c_2 binding = c_2.a(toolbar);
                                        this.binding = new d0_2(
                                                (ConstraintLayout) root,
                                                fgThemeBtnOk,
                                                pointNavigatorView,
                                                titleNavigatorView,
                                                fgThemeViewPager2,
                                                binding);
                                        bindBackground((CachedImageView) binding.b);
                                        ((MarqueeTextView) ((c_2) this.binding.f).c).setText(StringIds.w_Settings_theme_title);
                                        // The adapter reads screen metrics from this fragment's
                                        // activity, so it must be built while the fragment is
                                        // attached.
                                        ThemeAdapter themeAdapter = new ThemeAdapter(this);
                                        ((ViewPager2) this.binding.e_3).setAdapter(themeAdapter);
                                        ((PointNavigatorView) this.binding.c).setupWithViewPager((ViewPager2) this.binding.e_3);
                                        ((TitleNavigatorView) this.binding.d_3).setupWithViewPager((ViewPager2) this.binding.e_3);
                                        // Titles are added in page order, so index 0 labels the
                                        // first preview drawable, 1 the second and 2 the third.
                                        // Changing the adapter's order needs the same change here.
                                        ArrayList<String> titleArray = new ArrayList<>(3);
                                        titleArray.add(activity.getString(StringIds.w_Settings_theme_simple));
                                        titleArray.add(activity.getString(StringIds.w_Settings_theme_round));
                                        titleArray.add(activity.getString(StringIds.w_Settings_theme_square));
                                        ((TitleNavigatorView) this.binding.d_3).setTitleArray(titleArray, -1);
                                        ((ViewPager2) this.binding.e_3).setCurrentItem(DisplaySettings.getThemeMode(), false);
                                        ((FontScaleTextView) this.binding.b).setOnClickListener(new ActionClickListener(this, 4));
                                        return (ConstraintLayout) this.binding.a;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
