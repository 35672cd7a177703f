/*
 * Shows wind direction, degree and speed for a city's hourly forecasts in a dialog with a pager, a
 * title navigator and a compass. The constructor binds the views, fills the pager with one blank
 * page per hourly item and labels each page with its formatted time. It then wires the arrow
 * buttons and the page callback and shows the first hour. bindWindData writes the texts and the
 * compass angle, either for one hour or blended between two hours by a progress fraction.
 */
package app.ui.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import app.adapter.PageChangeHandler;
import app.city.CityDataManager;
import app.prefs.UnitSettings;
import app.startup.WeatherUtils;
import app.layoutids.ColorIds;
import app.task.LayoutIds;
import app.layoutids.ViewIds;

import app.binding.ScreenBinding;

import fenvaro.lib.weather.base.cos_view.WindDirectionCompassView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.TitleNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.util.ClickGuard;

import model.ForecastItem;
import model.HourlyItem;

import recycler.ForecastAdapterBase;

import dialog.BaseDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class WindDirectionDialog extends BaseDialog {
    /**
     * Binding of the buttons, title navigator, text views, pager and compass;
     * PagerArrowClickListener reads the pager from it.
     */
    public final ScreenBinding views;
    /**
     * Hourly items in page order: page i and title i both correspond to element i.
     */
    public final ArrayList<HourlyItem> forecasts;
    /**
     * Last blended angle in degrees, handed to the compass. It is not wrapped, so it can exceed
     * 360 after blending across north.
     */
    public float degree;
    /**
     * Texts last shown, kept in fields so they stay readable after bindWindData returns.
     */
    public String degreeText, speedText, directionText;

    public WindDirectionDialog(FragmentActivity activity, CityDataManager cityDataManager) {
        super(activity);
        View root = inflater.inflate(LayoutIds._base_dialog_wind_direction, container, false);
        container.addView(root);
        // id tracks the view id checked last, so the final exception names the first view missing
        // from the layout.
        int id;
        id = ViewIds.dialog_wind_direction_btn_next;
        View _btn_next = ViewBindings.findChildViewById(root, id);
        if (_btn_next != null) {
            id = ViewIds.dialog_wind_direction_btn_pre;
            View _btn_pre = ViewBindings.findChildViewById(root, id);
            if (_btn_pre != null) {
                id = ViewIds.dialog_wind_direction_TitleNavigatorView;
                TitleNavigatorView _TitleNavigatorView = (TitleNavigatorView) ViewBindings.findChildViewById(root, id);
                if (_TitleNavigatorView != null) {
                    id = ViewIds.dialog_wind_direction_tv_deg;
                    FontScaleTextView _tv_deg = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                    if (_tv_deg != null) {
                        id = ViewIds.dialog_wind_direction_tv_dir;
                        FontScaleTextView _tv_dir = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                        if (_tv_dir != null) {
                            id = ViewIds.dialog_wind_direction_tv_spd;
                            FontScaleTextView _tv_spd = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                            if (_tv_spd != null) {
                                id = ViewIds.dialog_wind_direction_tv_title;
                                FontScaleTextView _tv_title = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                                if (_tv_title != null) {
                                    id = ViewIds.dialog_wind_direction_ViewPager2;
                                    ViewPager2 _ViewPager2 = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                    if (_ViewPager2 != null) {
                                        id = ViewIds.dialog_wind_direction_WindDirectionCompassView;
                                        WindDirectionCompassView _WindDirectionCompassView = (WindDirectionCompassView) ViewBindings.findChildViewById(root, id);
                                        if (_WindDirectionCompassView != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) root;
                                            views = new ScreenBinding(_btn_next, _btn_pre, _TitleNavigatorView, _tv_deg, _tv_dir, _tv_spd, _ViewPager2, _WindDirectionCompassView);
                                            // Uses the queried hourly list, and falls back to
                                            // getHourlyList(24) only when that list is empty.
                                            ArrayList<HourlyItem> list = cityDataManager.dataRunnable.queryHourly();
                                            forecasts = list.isEmpty()
                                                    ? cityDataManager.dataRunnable.getHourlyList(24)
                                                    : list;
                                            // With no items the constructor returns early. No
                                            // adapter, titles or listeners are set and
                                            // bindWindData is never called, so the texts keep
                                            // their layout defaults.
                                            if (forecasts.isEmpty())
                                                return;
                                            // The pager shows blank pages; the visible data comes
                                            // from bindWindData, not from the pages.
                                            final ForecastAdapterBase adapter = new EmptyPageAdapter(1);
                                            adapter.setItems(forecasts);
                                            _ViewPager2.setAdapter(adapter);
                                            _TitleNavigatorView.setupWithViewPager(_ViewPager2);
                                            final ArrayList<String> dateTimes = new ArrayList<>();
                                            // Times use the user's long time pattern with
                                            // Locale.US and are formatted in the city's time zone,
                                            // not the device's.
                                            DateFormat dateFormat = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US);
                                            dateFormat.setTimeZone(cityDataManager.request.timeZone);
                                            for (int i = 0; i < forecasts.size(); i++)
                                                dateTimes.add(dateFormat.format(forecasts.get(i).time));
                                            ((TitleNavigatorView) views.titleNavigator).setTitleArray(dateTimes, -1);
                                            // The second color keeps the same RGB with alpha
                                            // cleared: 0xFF336699, for example, becomes the fully
                                            // transparent 0x00336699.
                                            final int color = activity.getResources().getColor(ColorIds.base_dialog_title_color);
                                            ((TitleNavigatorView) views.titleNavigator).setColors(color, 0x00ffffff & color);
                                            ((ViewPager2) views.viewPager).registerOnPageChangeCallback(new PageChangeHandler(this, 2));
                                            // Both arrows share one listener class, told apart by
                                            // kind 0 (next) and 1 (previous).
                                            _btn_next.setOnClickListener(new PagerArrowClickListener(this, 0));
                                            _btn_pre.setOnClickListener(new PagerArrowClickListener(this, 1));
                                
                                            // Shows the first hour on its own; with no second item
                                            // nothing is blended.
                                            bindWindData(forecasts.get(0), null, 0f);
                                
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String msgMissingId = "Missing required view with ID: ";
        final String resname = root.getResources().getResourceName(id);
        // Reached only when a required view is missing; the message ends with that view's resource
        // name.
        throw new NullPointerException(msgMissingId.concat(resname));
    }

    /**
     * data0 is required, but data1 may be null; in that case data0's formatted values are shown
     * directly and degree is left as it was. Otherwise the numeric degree and speed are blended
     * linearly, with progress 0 giving data0 and 1 giving data1.
     */
    public final void bindWindData(HourlyItem data0, HourlyItem data1, float progress) {
        ForecastItem item = data0.getItem(15);
        ForecastItem item1 = data0.getItem(16);
        // The direction text comes from items 15 and 16 of data0 only, even while blending, and
        // becomes empty when formatting yields null.
        directionText = WeatherUtils.formatValueOrFallback(item, item1);
        if (directionText == null)
            directionText = "";
        if (data1 == null) {
            item = data0.getItem(14);
            // A missing item shows as an empty string instead of failing.
            degreeText = item == null ? "" : WeatherUtils.formatWeatherValue(item);
            item = data0.getItem(13);
            speedText = item == null ? "" : WeatherUtils.formatWeatherValue(item);
        } else {
            item = data0.getItem(14);
            // A missing item counts as 0 in the blend.
            double v0Deg = item == null ? 0.0d : WeatherUtils.parseWeatherValue(item);
            item1 = data1.getItem(14);
            double v1Deg = item1 == null ? 0.0d : WeatherUtils.parseWeatherValue(item1);
            // interpolate the shorter way around the circle
            if (v0Deg - v1Deg > 180.0) {
                v1Deg += 360.0;
            } else if (v1Deg - v0Deg > 180.0) {
                v0Deg += 360.0;
            }
            degree = (float) (v0Deg * (1f - progress) + v1Deg * progress);
            // The cast applies before the modulo, so 360.4 truncates to 360 and displays as 0°.
            degreeText = (int) degree % 360 + "\u00B0";
            item = data0.getItem(13);
            double v0Spd = item == null ? 0.0d : WeatherUtils.parseWeatherValue(item);
            item1 = data1.getItem(13);
            double v1Spd = item1 == null ? 0.0d : WeatherUtils.parseWeatherValue(item1);
            // Speed is blended the same way, with no wrap-around, and formatted by
            // ClickGuard.formatSpeed.
            speedText = ClickGuard.formatSpeed(v0Spd * (1f - progress) + v1Spd * progress);
        }
        ((FontScaleTextView) views.tvDir).setText(directionText);
        ((FontScaleTextView) views.tvDeg).setText(degreeText);
        ((FontScaleTextView) views.tvSpd).setText(speedText);
        ((WindDirectionCompassView) views.compass).setDegree(degree, 0f);
    }
}
