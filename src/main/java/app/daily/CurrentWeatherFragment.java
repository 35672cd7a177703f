/*
 * Builds the current-conditions page for one city and refreshes its weather icon.
 * createContentView reads the "cityId" argument, resolves the city through CityListManager and
 * takes that city's current hourly entry. It then inflates fragment_current_weather and checks
 * each required child view in a fixed order. When all exist it stores them in binding, sets the
 * title and temperature, appends one row per detail item and attaches a click listener. It returns
 * null when the city or its current entry is missing, and throws NullPointerException naming the
 * first absent view. onVisible reads binding and currentWeather, so it does nothing until
 * createContentView has set both.
 */
package app.daily;

import androidx.viewbinding.ViewBindings;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ClickGuard;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.startup.WeatherUtils;
import app.ui.BaseFrameLayout;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import model.HourlyItem;
import model.ForecastItem;
import app.weather.ui.BaseWeatherFragment;

public class CurrentWeatherFragment extends BaseWeatherFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set inside createContentView once every page-level view is found; stays null if the city or
     * its current entry is missing or a page view is absent, and onVisible checks for that.
     */
    public d0_2 binding;
    /**
     * Looked up again on each createContentView call; null when no city matches the id.
     */
    public CityDataManager city;
    /**
     * Only assigned when a city is found; together with city it decides whether a page is built at
     * all.
     */
    public HourlyItem currentWeather;

    @Override
    public final void onVisible() {
        // The icon is reapplied on every call, so a changed currentWeather.iconRes shows the next
        // time the page becomes visible.
        if (binding != null && currentWeather != null) {
            ((WeatherIconImageView) binding.e_3).setImageResource(currentWeather.iconRes, true);
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout baseFrameLayout) {
        // A fragment without arguments uses id 0, and a bundle without "cityId" also yields 0 from
        // getInt, so both ask findCityById for city 0.
        BaseBundle arguments = getArguments();
        city = CityListManager.findCityById(arguments == null ? 0 : arguments.getInt("cityId"));

        if (city != null) {
            // The entry is kept in currentWeather; the title, temperature and rows below are
            // filled from it only during this call.
            currentWeather = city.dataRunnable.getCurrentHourly();
        }

        // If city is null, currentWeather is not updated above, but this check returns null first,
        // so a stale value is never used to build a page.
        if (city == null || currentWeather == null) {
            return null;
        } else {
            // attachToRoot is false, so baseFrameLayout only supplies layout parameters and the
            // returned view is not added to it here.
            View overviewPage = inflater.inflate(
                    LayoutIds.fragment_current_weather, baseFrameLayout, false);
            // i always holds the id being looked up, so when a lookup returns null the throw at
            // the end reports exactly that id.
            int i = ViewIds.BannerAdsLayout;
            ExpandBannerAdsLayout adsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(overviewPage, i);
            // Each lookup runs only after the previous one succeeded, so when several views are
            // missing the first in this order is reported. Views not passed to the binding
            // constructor must still exist, or the page fails.
            if (adsLayout != null) {
                i = ViewIds.FitsNavigationBarView;
                FitsNavigationBarView fitsNavigationBarView =
                        (FitsNavigationBarView) ViewBindings.findChildViewById(overviewPage, i);
                if (fitsNavigationBarView != null) {
                    i = ViewIds.FitsStatusBarView;
                    FitsStatusBarView fitsStatusBarView =
                            (FitsStatusBarView) ViewBindings.findChildViewById(overviewPage, i);
                    if (fitsStatusBarView != null) {
                        i = ViewIds.fg_current_btn_life_index;
                        ConstraintLayout constraintLayout =
                                (ConstraintLayout) ViewBindings.findChildViewById(overviewPage, i);
                        if (constraintLayout != null) {
                            i = ViewIds.fg_current_div_item;
                            LinearLayoutCompat linearLayoutCompat =
                                    (LinearLayoutCompat) ViewBindings.findChildViewById(overviewPage, i);
                            if (linearLayoutCompat != null) {
                                i = ViewIds.fg_current_iv_life_index_more;
                                CachedImageView cachedImageView =
                                        (CachedImageView) ViewBindings.findChildViewById(overviewPage, i);
                                if (cachedImageView != null) {
                                    i = ViewIds.fg_current_tv_life_index;
                                    FontScaleTextView fontScaleTextView =
                                            (FontScaleTextView) ViewBindings.findChildViewById(overviewPage, i);
                                    if (fontScaleTextView != null) {
                                        i = ViewIds.fg_current_tv_temp;
                                        FontScaleTextView fontScaleTextView2 =
                                                (FontScaleTextView) ViewBindings.findChildViewById(overviewPage, i);
                                        if (fontScaleTextView2 != null) {
                                            i = ViewIds.fg_current_WeatherIconImageView;
                                            WeatherIconImageView
                                                    weatherIconImageView =
                                                    (WeatherIconImageView) ViewBindings.findChildViewById(overviewPage, i);
                                            if (weatherIconImageView != null) {
                                                i = ViewIds.toolbar;
                                                View toolbar = ViewBindings.findChildViewById(overviewPage, i);
                                                if (toolbar != null) {
                                                    androidx.work.impl.model.c_2 toolbarBinding =
                                                            androidx.work.impl.model.c_2.a(toolbar);
                                                    // binding is assigned before the title, temperature
                                                    // and rows are filled, because the code below reads
                                                    // the views through it.
                                                    binding =
                                                            new d0_2((ConstraintLayout) overviewPage,
                                                                    constraintLayout,
                                                                    linearLayoutCompat,
                                                                    fontScaleTextView2,
                                                                    weatherIconImageView,
                                                                    toolbarBinding);
                                                    bindRetryButton((CachedImageView) toolbarBinding.b);
                                                    MarqueeTextView marqueeTextView =
                                                            (MarqueeTextView) ((androidx.work.impl.model.c_2) binding.f).c;
                                                    // The title joins the w_CurrentWeather_title string
                                                    // and city.request.name with a middle dot, so a
                                                    // label "Now" and name "Oslo" give "Now·Oslo";
                                                    // activity must be a WeatherActivityBase or the cast
                                                    // throws.
                                                    marqueeTextView.setText(String.format("%s·%s",
                                                            ((WeatherActivityBase) activity).getResources()
                                                                    .getString(
                                                                            StringIds.w_CurrentWeather_title),
                                                            city.request.name));
                                                    ((FontScaleTextView) binding.d_3).setText(
                                                            ClickGuard.formatTemperature(currentWeather.temperature, false));
                                                    // Rows follow the order of getDetailItems, and an
                                                    // empty collection leaves the item container empty;
                                                    // each entry must be a ForecastItem or the cast
                                                    // throws ClassCastException.
                                                    for (Object entry : currentWeather.getDetailItems()) {
                                                        ForecastItem item = (ForecastItem) entry;
                                                        ViewGroup itemContainer = (LinearLayoutCompat) binding.c;
                                                        // The container is passed as parent with
                                                        // attachToRoot false, which gives the row the
                                                        // container's layout parameters; the row is added
                                                        // explicitly on the next line.
                                                        View inflate = inflater.inflate(
                                                                LayoutIds.fragment_current_weather_item,
                                                                itemContainer, false);
                                                        // The row is added before its child views are
                                                        // checked, so if a check fails the row is already in
                                                        // the container when the exception leaves the loop.
                                                        itemContainer.addView(inflate);
                                                        // i2 does for the row what i does for the page: it
                                                        // holds the id being checked, for the message thrown
                                                        // after these checks.
                                                        int i2 = ViewIds.fragment_current_item_iv_icon;
                                                        CachedImageView cachedImageView2 =
                                                                (CachedImageView) ViewBindings.findChildViewById(inflate, i2);
                                                        if (cachedImageView2 != null) {
                                                            i2 = ViewIds.fragment_current_item_tv_title;
                                                            FontScaleTextView fontScaleTextView3 =
                                                                    (FontScaleTextView)
                                                                            ViewBindings.findChildViewById(inflate, i2);
                                                            if (fontScaleTextView3 != null) {
                                                                i2 = ViewIds.fragment_current_item_tv_value;
                                                                FontScaleTextView fontScaleTextView4 =
                                                                        (FontScaleTextView)
                                                                                ViewBindings.findChildViewById(inflate, i2);
                                                                if (fontScaleTextView4 != null) {
                                                                    // The row layout's root must be a ConstraintLayout,
                                                                    // or this cast throws ClassCastException.
                                                                    ConstraintLayout constraintLayout2 =
                                                                            (ConstraintLayout) inflate;
                                                                    cachedImageView2.setImageResource(
                                                                            item.iconRes);
                                                                    fontScaleTextView3.setText(
                                                                            item.label);
                                                                    fontScaleTextView4.setText(
                                                                            WeatherUtils.formatWeatherValue(
                                                                                    item));
                                                                    // continue moves on to the next item and skips the
                                                                    // throw, which is reached only when one of the three
                                                                    // row views is missing.
                                                                    continue;
                                                                }
                                                            }
                                                        }
                                                        // getResourceName turns i2 into its full resource
                                                        // name, so the message names the missing row view
                                                        // rather than giving a bare number.
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(inflate.getResources().getResourceName(i2)));
                                                    }
                                                    ((ConstraintLayout) binding.b).setOnClickListener(new androidx.appcompat.app.c_2(this, 20));
                                                    return (ConstraintLayout) binding.a;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any page-level lookup above returns null; at this point i still holds
            // that view's id.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(overviewPage.getResources().getResourceName(i)));
        }
    }
}
