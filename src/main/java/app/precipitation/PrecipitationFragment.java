/*
 * Builds the screen that shows one city's precipitation forecast as two horizontal lists, one
 * hourly and one daily. createContentView inflates the layout, checks that every required child
 * view exists, and looks up the city by the "cityId" fragment argument. It then loads both
 * forecast lists, finds the smallest and largest precipitation value in each, and attaches an
 * adapter to each list. Finally it sets the label width for each list from the widest formatted
 * date or time, measured on one pooled item view. The precipitation extremes and label widths stay
 * in public fields after setup.
 */
package app.precipitation;

import android.os.BaseBundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.city.CityDataManager;
import app.city.CityListManager;
import model.AlertInfo;
import model.HourlyItem;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;
import app.util.ClickGuard;
import app.util.ItemViewPool;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.MainPrecipitationItemBarView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Returns null from createContentView when the city or its forecast data is unavailable, and
 * throws when the layout lacks a required view.
 */
public class PrecipitationFragment extends BaseLoadingFragment<WeatherActivityBase> {
    /**
     * Holds the root layout, both baseline item bindings, both RecyclerViews and the toolbar
     * binding; it is set before any data is read.
     */
    public d0_2 binding;
    /**
     * Raw lists filled in createContentView: hourly entries are cast to HourlyItem and daily
     * entries to AlertInfo.
     */
    public ArrayList hourlyItems, dailyItems;
    /**
     * Despite the names, these hold precipitation extremes: hourly from HourlyItem.precipitation,
     * daily from the larger of day and night precipitation per entry.
     */
    public double minHourlyTemp, maxHourlyTemp, minDailyTemp, maxDailyTemp;
    /**
     * Built on the hourly RecyclerView and used once to get an item view whose text paints measure
     * the labels.
     */
    public ItemViewPool itemInflater;
    public CityDataManager cityData;
    /**
     * Pixel widths, each the widest label in its list plus 8dp of padding on each side.
     */
    public int hourlyLabelWidth, dailyLabelWidth;
    /**
     * The hour and date patterns come from UnitSettings and use Locale.US, while the weekday uses
     * ClickGuard.getLocale(); each format's time zone is switched to the city's zone before any
     * label is formatted.
     */
    public final SimpleDateFormat hourFormat = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US),
            dateFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.US),
            weekdayFormat = new SimpleDateFormat("EE", ClickGuard.getLocale());
    /**
     * Both adapters receive this fragment; the second argument is 0 for the hourly list and 1 for
     * the daily list.
     */
    public final PrecipitationAdapter hourlyAdapter = new PrecipitationAdapter(this, 0),
            dailyAdapter = new PrecipitationAdapter(this, 1);

    /**
     * Needs no work when the fragment becomes visible; all content is prepared in
     * createContentView.
     */
    @Override
    public final void onShow() {
    }

    /**
     * Needs no work when hidden.
     */
    @Override
    public final void onHide() {
    }

    /**
     * Requires activity to be set, because the layout managers and the display metrics are read
     * from it.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        // The view is not attached to container here; the caller receives it as the return value.
        View view = inflater.inflate(LayoutIds.fragment_precipitation, container, false);
        // Each lookup below first stores the id it checks, so a failed check leaves the missing
        // view's id in id for the exception at the end.
        int id = ViewIds.BannerAdsLayout;
        // The banner, the two inset views and the six icons are only checked for presence; only
        // the baselines, lists and toolbar go into the binding.
        if ((ExpandBannerAdsLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = ViewIds.FitsNavigationBarView;
            if ((FitsNavigationBarView) ViewBindings.findChildViewById(view, id) != null) {
                id = ViewIds.FitsStatusBarView;
                if ((FitsStatusBarView) ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.fg_precipitation_daily_baseline;
                    View viewDailyBaseline = ViewBindings.findChildViewById(view, id);
                    if (viewDailyBaseline != null) {
                        // The daily baseline row is bound as an item binding so its bar can be
                        // hidden further down.
                        PrecipitationItemBinding dailyBaseline = PrecipitationItemBinding.bind(viewDailyBaseline);
                        id = ViewIds.fg_precipitation_daily_icon_1;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = ViewIds.fg_precipitation_daily_icon_2;
                            if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                id = ViewIds.fg_precipitation_daily_icon_3;
                                if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = ViewIds.fg_precipitation_daily_RecyclerView;
                                    RecyclerView dailyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (dailyRecyclerView != null) {
                                        id = ViewIds.fg_precipitation_hourly_baseline;
                                        View viewHourlyBaseline = ViewBindings.findChildViewById(view, id);
                                        if (viewHourlyBaseline != null) {
                                            PrecipitationItemBinding hourlyBaseline = PrecipitationItemBinding.bind(viewHourlyBaseline);
                                            id = ViewIds.fg_precipitation_hourly_icon_1;
                                            if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = ViewIds.fg_precipitation_hourly_icon_2;
                                                if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = ViewIds.fg_precipitation_hourly_icon_3;
                                                    if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = ViewIds.fg_precipitation_hourly_RecyclerView;
                                                        RecyclerView hourlyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                        if (hourlyRecyclerView != null) {
                                                            id = ViewIds.toolbar;
                                                            View viewToolbar = ViewBindings.findChildViewById(view, id);
                                                            if (viewToolbar != null) {
                                                                // The toolbar child is wrapped by c_2.a and stored
                                                                // as the binding's last field; its b and c fields
                                                                // are used for the toolbar image and title.
                                                                androidx.work.impl.model.c_2 toolbar = androidx.work.impl.model.c_2.a(viewToolbar);
                                                                binding = new d0_2((ConstraintLayout) view, dailyBaseline, dailyRecyclerView, hourlyBaseline, hourlyRecyclerView, toolbar);
                                                                BaseBundle args = getArguments();
                                                                // When there are no arguments the id falls back to
                                                                // 0.
                                                                cityData = CityListManager.findCityById(args != null ?
                                                                        args.getInt("cityId") : 0);
                                                                if (cityData != null) {
                                                                    // If the hourly list is empty, getCityCopy supplies
                                                                    // the hourly entries instead; getFavoriteCopy plays
                                                                    // the same role for the daily list.
                                                                    hourlyItems = cityData.dataRunnable.getHourlyList();
                                                                    if (hourlyItems.isEmpty())
                                                                        hourlyItems = cityData.getCityCopy();
                                                                    dailyItems = cityData.dataRunnable.getDailyList();
                                                                    if (dailyItems.isEmpty())
                                                                        dailyItems = cityData.getFavoriteCopy();
                                                                }
                                                                // Stops before the min/max loops, which read index 0
                                                                // and so need at least one item in each list.
                                                                if (cityData == null || hourlyItems.isEmpty() || dailyItems.isEmpty())
                                                                    return null;

                                                                // The title reads as the precipitation label, then
                                                                // "·", then the city name, e.g. "…·Oslo".
                                                                bindRetryButton((CachedImageView) ((androidx.work.impl.model.c_2) binding.f).b);
                                                                ((MarqueeTextView) ((androidx.work.impl.model.c_2) binding.f).c).setText(StringIds.w_Data_Precipitation);
                                                                ((MarqueeTextView) ((androidx.work.impl.model.c_2) binding.f).c).append("·" + cityData.request.cityName);
                                                                ((MainPrecipitationItemBarView) ((PrecipitationItemBinding) binding.d_3).bar).setVisibility(View.GONE);
                                                                ((MainPrecipitationItemBarView) ((PrecipitationItemBinding) binding.b).bar).setVisibility(View.GONE);

                                                                // Without these, dates and hours would be shown in
                                                                // the device zone instead of the city's zone.
                                                                hourFormat.setTimeZone(cityData.request.timeZone);
                                                                dateFormat.setTimeZone(cityData.request.timeZone);
                                                                weekdayFormat.setTimeZone(cityData.request.timeZone);
                                                                // Seeds min and max with the first hour, then scans
                                                                // the rest; e.g. values 0.0, 1.2, 0.4 give min 0.0
                                                                // and max 1.2.
                                                                minHourlyTemp = maxHourlyTemp = ((HourlyItem) hourlyItems.get(0)).precipitation;
                                                                for (int i = 1; i < hourlyItems.size(); i++) {
                                                                    double s = ((HourlyItem) hourlyItems.get(i)).precipitation;
                                                                    minHourlyTemp = Math.min(s, minHourlyTemp);
                                                                    maxHourlyTemp = Math.max(s, maxHourlyTemp);
                                                                }

                                                                // A day counts with its wetter half: day 2.5 and
                                                                // night 4.0 contribute 4.0 to the daily range.
                                                                maxDailyTemp = minDailyTemp = Math.max(((AlertInfo) dailyItems.get(0)).dayPrecipitation, ((AlertInfo) dailyItems.get(0)).nightPrecipitation);
                                                                for (int i = 1; i < dailyItems.size(); i++) {
                                                                    double s = Math.max(((AlertInfo) dailyItems.get(i)).dayPrecipitation, ((AlertInfo) dailyItems.get(i)).nightPrecipitation);
                                                                    minDailyTemp = Math.min(s, minDailyTemp);
                                                                    maxDailyTemp = Math.max(s, maxDailyTemp);
                                                                }

                                                                ((RecyclerView) binding.e_3).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                                                                ((RecyclerView) binding.e_3).setHasFixedSize(true);
                                                                ((RecyclerView) binding.e_3).setItemAnimator(null);
                                                                ((RecyclerView) binding.e_3).setHasFixedSize(true);
                                                                ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                                                                ((RecyclerView) binding.c).setHasFixedSize(true);
                                                                ((RecyclerView) binding.c).setItemAnimator(null);
                                                                ((RecyclerView) binding.c).setHasFixedSize(true);

                                                                // Must run before the measuring step, which calls
                                                                // itemInflater.obtain().
                                                                itemInflater = new ItemViewPool(LayoutIds.fragment_precipitation_item, (RecyclerView) binding.e_3, 10);
                                                                // The lists are handed to the adapters before being
                                                                // attached, so the first layout pass already has
                                                                // data.
                                                                hourlyAdapter.setData(hourlyItems);
                                                                dailyAdapter.setData(dailyItems);
                                                                ((RecyclerView) binding.e_3).setAdapter(hourlyAdapter);
                                                                ((RecyclerView) binding.c).setAdapter(dailyAdapter);

                                                                // Measure the widest date/time label to size the list items
                                                                View inflate = (View) itemInflater.obtain();
                                                                // Both labels share the item layout's text styles,
                                                                // so their paints give the widths that the list rows
                                                                // will draw.
                                                                TextView tvDate = (AppCompatTextView) inflate.findViewById(ViewIds.fg_precipitation_tv_date),
                                                                        tvTime = (AppCompatTextView) inflate.findViewById(ViewIds.fg_precipitation_tv_time);
                                                                // Unit 1 is density-independent pixels; at density
                                                                // 2.0, 8dp becomes 16px.
                                                                float padding = TypedValue.applyDimension(1, 8, ((WeatherActivityBase) activity).getResources().getDisplayMetrics());
                                                                float measureText = 0;
                                                                // For each day, both the month-day string and the
                                                                // short weekday name are measured, and the widest of
                                                                // all is kept.
                                                                for (AlertInfo l : (ArrayList<AlertInfo>) dailyItems) {
                                                                    String sDate = dateFormat.format(l.time),
                                                                            sTime = weekdayFormat.format(l.time);
                                                                    measureText = Math.max(
                                                                            Math.max(tvDate.getPaint().measureText(sDate),
                                                                                    tvTime.getPaint().measureText(sTime)), measureText);
                                                                }
                                                                // Padding is added on both sides and the result
                                                                // truncated: a widest label of 60.4px at density 2.0
                                                                // gives (int)(60.4 + 32) = 92.
                                                                dailyLabelWidth = (int) (measureText + padding * 2);

                                                                // The running maximum is reset so the daily widths
                                                                // do not carry into the hourly width.
                                                                measureText = 0;
                                                                // Hourly rows pair the date with the hour string, so
                                                                // this width depends on the hour pattern from
                                                                // UnitSettings.
                                                                for (HourlyItem l : (ArrayList<HourlyItem>) hourlyItems) {
                                                                    String sDate = dateFormat.format(l.time),
                                                                            sTime = hourFormat.format(l.time);
                                                                    measureText = Math.max(
                                                                            Math.max(tvDate.getPaint().measureText(sDate),
                                                                                    tvTime.getPaint().measureText(sTime)), measureText);
                                                                }
                                                                hourlyLabelWidth = (int) (measureText + padding * 2);
                                                                // The binding's root is the inflated view itself.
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
                    }
                }
            }
        }
        // Reached whenever any presence check above fails; id still holds that view's id, so the
        // message names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
