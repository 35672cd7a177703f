/*
 * Drives one weather card made of a horizontal list of hourly items and a top section whose form
 * follows the theme mode from DisplaySettings. Modes 0 and 1 hand the top section to the two
 * MainHolderBinder panels. Mode 2 inflates a sun-bridge layout once, keeps it in SunBridgeHolder
 * and fills it in this class. For any mode, setMode must run before updateContent, because setMode
 * builds or re-attaches the views that updateContent writes into. Each refresh compares the items
 * it would show with those cached from the last draw and redraws only on a change, or when
 * forceRefresh is set during bind. bind adds weatherListener to DisplaySettings.themeListeners,
 * and setSelectedState removes it.
 */
package app.weather.holder;

import androidx.viewbinding.ViewBindings;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toplayout.FragmentMainHolderTopBinding;
import app.callback.LayerCallback;
import app.city.CityDataManager;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import app.daily.CurveValueSelector;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.prefs.DisplaySettings;
import app.prefs.UnitSettings;
import app.startup.WeatherUtils;
import app.ui.handler.DelayedAction;
import app.weather.animation.FragmentMainHolderTheme3Binding;
import model.AlertInfo;
import model.ForecastItem;
import model.HourlyItem;
import app.weather.ui.ForecastItemAdapter;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.MainTheme3SunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

public final class HourlyForecastCard extends WeatherHolderBase {
    public static final int HOLDER_ID = 0;
    /**
     * Hourly time formatter. updateHourlyItems resets its pattern and time zone whenever it
     * applies a new hourly list, so a changed time-format setting or a different city takes effect
     * there.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(UnitSettings.getShortTimeFormat(), Locale.US);
    /**
     * True only while bind runs, where it holds the result of consumeChange(). While it is set,
     * the equality checks in updateHourlyItems and updateContent redraw even when the cached items
     * match.
     */
    public boolean forceRefresh = false;
    /**
     * Adapter of the hourly RecyclerView. updateHourlyItems gives it the same list instance that
     * hourTracker receives.
     */
    public final ForecastItemAdapter hourlyAdapter = new ForecastItemAdapter(this, 5);
    public final CurveValueSelector hourTracker = new CurveValueSelector(5);
    /**
     * Added to DisplaySettings.themeListeners in bind and removed in setSelectedState. It is one
     * final object, so repeated binds add no second entry to the set.
     */
    public final CardRef weatherListener = new CardRef(this);
    /**
     * Pixel sizes of 15, 6, 2 and 1 dp at the display's density, computed once in the constructor.
     * For example, at density 3.0, fifteenDp is 45 px.
     */
    public final float fifteenDp;
    /**
     * Top-section panels for modes 0 and 1. setMode calls createViewHolder on the panel for the
     * new mode, and updateContent calls its bind.
     */
    public final MainHolderBinder firstPanel;
    public final MainHolderBinder secondPanel;
    /**
     * Holds the mode 2 views and the hourly and daily items last drawn into them.
     */
    public final SunBridgeHolder sunBridgeHolder;
    public final FragmentMainHolderTopBinding binding;
    public final float sixDp;
    public final float twoDp;
    /**
     * Width and height in pixels of one hourly list item, fixed by the column search in the
     * constructor.
     */
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Built with the hourly item layout, the hourly list and the column count that the size search
     * settled on.
     */
    public final ItemViewPool itemDecoration;
    public final float oneDp;

    /**
     * Built with this card and a fixed kind.
     */
    public final LayerCallback refreshTask = new LayerCallback(this, 11);

    /**
     * First and last items of the hourly list last applied. updateHourlyItems compares against
     * them to skip rebuilding a list that has not changed.
     */
    public HourlyItem firstHour;
    public HourlyItem secondHour;
    /**
     * City data from the latest bind. It is null before the first bind, and each update step skips
     * its city-dependent part while it is null.
     */
    public CityDataManager weatherData;
    /**
     * Theme mode whose views are built. It starts at -1, so the constructor's setMode call builds
     * views unless the stored mode is itself -1.
     */
    public int currentMode = -1;

    /**
     * Builds the three top-section holders, measures the hourly item size, sets up the hourly
     * RecyclerView and then builds the views for the stored theme mode. The holders must exist
     * before setMode runs, because setMode dispatches to them.
     */
    public HourlyForecastCard(FragmentMainHolderTopBinding binding, MainActivity activity,
                              MainFragment fragment) {
        super((ConstraintLayout) binding.root, activity, fragment);

        // Each cache field starts as a fresh Object, which equals nothing but itself. The first
        // comparison against real data, or against null, therefore counts as a change and draws.
        MainHolderBinder mainHolderBinder = new MainHolderBinder(this, 0);
        mainHolderBinder.hourlyItem = new Object();
        mainHolderBinder.airQualityIndex = new Object();
        mainHolderBinder.alertInfo = new Object();
        this.firstPanel = mainHolderBinder;

        MainHolderBinder secondHolderBinder = new MainHolderBinder(this, 1);
        secondHolderBinder.hourlyItem = new Object();
        secondHolderBinder.airQualityIndex = new Object();
        secondHolderBinder.alertInfo = new Object();
        this.secondPanel = secondHolderBinder;

        // The sun holder is seeded the same way. Objects.equals(fresh Object, null) is false, so
        // even with no data yet the first mode 2 update runs and shows the loading view.
        SunBridgeHolder sunBridgeHolder = new SunBridgeHolder(this, 3);
        sunBridgeHolder.currentHourly = new Object();
        sunBridgeHolder.currentDaily = new Object();
        this.sunBridgeHolder = sunBridgeHolder;

        this.binding = binding;

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        this.twoDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                displayMetrics);
        this.sixDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                displayMetrics);
        this.fifteenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                displayMetrics);
        this.oneDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                displayMetrics);

        // smallest column count whose item height fits into a quarter of the screen height
        int columnCount = displayMetrics.widthPixels > 1000 ? 6 : 5;
        // The search starts at 6 columns on screens wider than 1000 px and at 5 otherwise, adding
        // one column per round, and item height is always 2.5 times item width. Example: 720 x
        // 1280 px gives a quarter height of 320. Five columns give 144 x 360, which is too tall,
        // so six columns give 120 x 300, which fits.
        float computedWidth;
        float computedHeight;
        // Each added column makes the item smaller, so on a screen of positive height the item
        // eventually fits and the loop ends.
        while (true) {
            computedWidth = (float) displayMetrics.widthPixels / columnCount;
            computedHeight = 2.5F * computedWidth;
            if (computedHeight <= displayMetrics.heightPixels * 0.25F) {
                break;
            }
            columnCount++;
        }
        // The casts drop the fraction. For example, 1080 / 7 = 154.28 becomes 154, and its height
        // of 385.7 becomes 385. The hourly list then takes itemHeight as its height and gets a
        // horizontal LinearLayoutManager, a fixed size and no item animator.
        this.itemWidth = (int) computedWidth;
        this.itemHeight = (int) computedHeight;
        ((RecyclerView) binding.hourlyRecyclerView).getLayoutParams().height = this.itemHeight;
        ((RecyclerView) binding.hourlyRecyclerView).setLayoutManager(new LinearLayoutManager(activity, 0, false));
        ((RecyclerView) binding.hourlyRecyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.hourlyRecyclerView).setItemAnimator(null);
        // The pool receives the same column count as the size search above, so pool and item width
        // agree.
        ItemViewPool pool = new ItemViewPool(
                LayoutIds.fragment_main_holder_top_hourly_item,
                (RecyclerView) binding.hourlyRecyclerView, columnCount);
        this.itemDecoration = pool;
        ((RecyclerView) binding.hourlyRecyclerView).setAdapter(this.hourlyAdapter);

        ((ConstraintLayout) ((DelayedAction) binding.hourlyHeader).root).setOnClickListener(
                new ActionClickListener(this, 0));

        // currentMode is still -1 here, so the holder for the stored mode gets its views now. The
        // constructor writes no data into them; bind does.
        setMode(DisplaySettings.getThemeMode());
    }

    /**
     * Returns a fixed constant, the same for every instance.
     */
    @Override
    public final int getViewType() {
        return 360;
    }

    /**
     * Order matters here. weatherData is set first because updateHourlyItems and updateContent
     * read it. The list refresh runs before setMode, and setMode runs before updateContent, so the
     * mode's views exist when they are filled.
     */
    @Override
    public final void bind(CityDataManager cityDataManager) {
        // consumeChange() is inherited from the base class. Its result forces one full redraw
        // during this bind, and the flag is cleared at the end so that later setProgressValue
        // calls redraw only on real changes.
        this.forceRefresh = consumeChange();
        this.weatherData = cityDataManager;
        updateHourlyItems();
        // Re-reads the theme mode, because it may differ from the mode the views were built for.
        // setMode does nothing when the mode matches currentMode.
        setMode(DisplaySettings.getThemeMode());
        updateContent();
        this.forceRefresh = false;

        // Adding here and removing in setSelectedState both lock the shared listener set itself,
        // so the two never interleave on it.
        CardRef cardRef = this.weatherListener;
        HashSet listeners = DisplaySettings.themeListeners;
        synchronized (listeners) {
            listeners.add(cardRef);
        }
    }

    /**
     * Only unregisters weatherListener from DisplaySettings.themeListeners. Removing an entry that
     * is not present leaves the set as it was.
     */
    @Override
    public final void setSelectedState(boolean isFinishing) {
        CardRef cardRef = this.weatherListener;
        HashSet listeners = DisplaySettings.themeListeners;
        synchronized (listeners) {
            listeners.remove(cardRef);
        }
    }

    /**
     * Bit 8 of updateFlags also reloads the hourly list, while the top section is refreshed on
     * every call. Example: flags 9 (8 | 1) reload both, and flags 4 refresh only the top section.
     * Outside bind, forceRefresh is false, so only changed items redraw.
     */
    @Override
    public final void setProgressValue(int updateFlags) {
        if ((updateFlags & 8) != 0) {
            updateHourlyItems();
        }
        updateContent();
    }

    /**
     * Fills the top section for currentMode. Modes 0 and 1 delegate to their panel's bind, mode 2
     * writes the sun-bridge views directly, and any other value draws nothing.
     */
    public final void updateContent() {
        int mode = this.currentMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    SunBridgeHolder sunBridgeHolder = this.sunBridgeHolder;
                    FragmentMainHolderTheme3Binding views = sunBridgeHolder.views;
                    // Mode 2 views exist only after setMode(2) has inflated them. Until then there
                    // is nothing to fill.
                    if (views == null) return;

                    // card is this same instance, passed in when the constructor made the holder.
                    HourlyForecastCard hourlyForecastCard = (HourlyForecastCard) sunBridgeHolder.card;
                    CityDataManager city = hourlyForecastCard.weatherData;
                    // The clocks follow the city's time zone and the current date and time format
                    // settings. These are reapplied on every call, so a settings change shows on
                    // the next update.
                    if (city != null) {
                        ((ClockTextView) views.holderTopClockTextViewDate).setTimeZone(city.request.timeZone);
                        ((ClockTextView) views.holderTopClockTextViewDate).setFormat(UnitSettings.getFullDateFormat());
                        ((ClockTextView) views.holderTopClockTextViewTime).setTimeZone(hourlyForecastCard.weatherData.request.timeZone);
                        ((ClockTextView) views.holderTopClockTextViewTime).setFormat(UnitSettings.getLongTimeFormat());
                    }

                    // Prefers the current hourly item and falls back to the first entry of a
                    // one-item hourly list. hourlyItem stays null when there is no city or no
                    // hourly data.
                    HourlyItem hourlyItem = null;
                    CityDataManager cityForHourly = hourlyForecastCard.weatherData;
                    if (cityForHourly != null) {
                        HourlyItem hourly = cityForHourly.dataRunnable.getCurrentHourly();
                        if (hourly != null) {
                            hourlyItem = hourly;
                        } else {
                            ArrayList hourlyList = hourlyForecastCard.weatherData.dataRunnable.getHourlyList(1);
                            if (!hourlyList.isEmpty()) {
                                hourlyItem = (HourlyItem) hourlyList.get(0);
                            }
                        }
                    }

                    // Redraws only when the item differs from the one last drawn, or when bind
                    // forced it. The cache is updated first, so a null item is also remembered and
                    // the loading state is not reapplied on every call.
                    if (!Objects.equals(sunBridgeHolder.currentHourly, hourlyItem) || hourlyForecastCard.forceRefresh) {
                        sunBridgeHolder.currentHourly = hourlyItem;
                        // With an item, the loading block is hidden (GONE) and the main block
                        // shown. With none, loading is shown and the main block turns INVISIBLE,
                        // which keeps its place in the layout.
                        if (hourlyItem != null) {
                            ((ConstraintLayout) views.holderTopDivLoading).setVisibility(8);
                            ((ConstraintLayout) views.holderTopDivMain).setVisibility(0);
                            ((FontScaleTextView) views.holderTopTvTemp).setText(ClickGuard.formatTemperature(hourlyItem.temperature, false));
                            ((WeatherIconImageView) views.holderTopWeatherIconImageView).setImageResource(hourlyItem.iconRes, true);
                            ((FontScaleTextView) views.holderTopTvDes).setText(hourlyItem.description);

                            // Slot 4's label comes from items 15 and 16 through
                            // formatValueOrFallback, and its icon and value come from item 14.
                            // Slot 4 uses them only when both the label and item 14 exist.
                            String sunrise = WeatherUtils.formatValueOrFallback(
                                    hourlyItem.getItem(15),
                                    hourlyItem.getItem(16));
                            ForecastItem sunItem = hourlyItem.getItem(14);
                            boolean hasSun = false;
                            if (sunrise != null && sunItem != null) {
                                hasSun = true;
                            }
                            // When this fills slot 4, the check after the scan keeps the detail
                            // items from overwriting it.
                            if (hasSun) {
                                ((CachedImageView) views.holderTopIvKey4).setImageResource(sunItem.iconRes);
                                ((FontScaleTextView) views.holderTopTvKey4).setText(sunrise);
                                ((FontScaleTextView) views.holderTopTvValue4).setText(WeatherUtils.formatWeatherValue(sunItem));
                            }

                            // Every detail item except those with keys 14, 15 and 16 is kept, in
                            // list order, as a candidate for slots 1 to 4.
                            ArrayList forecastLists = hourlyItem.getDetailItems();
                            ArrayList keyItems = new ArrayList(4);
                            int i = 0;

                            // Runs through the whole list. Slots 1 to 3 are then filled from the
                            // first three kept items. Slot 4 takes the fourth kept item only when
                            // no sun data claimed it. A slot with no kept item left keeps what it
                            // showed.
                            while (true) {
                                // Example: detail keys A, 14, B, C, 15, D, E leave A, B, C, D, E.
                                // A, B and C fill slots 1 to 3, D fills slot 4 only when there is
                                // no sun data, and E is not shown.
                                if (i >= forecastLists.size()) {
                                    ForecastItem fieldItem;
                                    if (keyItems.size() > 0) {
                                        fieldItem = (ForecastItem) keyItems.get(0);
                                        ((FontScaleTextView) views.holderTopTvKey1).setText(fieldItem.label);
                                        ((FontScaleTextView) views.holderTopTvValue1).setText(WeatherUtils.formatWeatherValue(fieldItem));
                                    }

                                    if (keyItems.size() > 1) {
                                        fieldItem = (ForecastItem) keyItems.get(1);
                                        ((FontScaleTextView) views.holderTopTvKey2).setText(fieldItem.label);
                                        ((FontScaleTextView) views.holderTopTvValue2).setText(WeatherUtils.formatWeatherValue(fieldItem));
                                    }

                                    // Slots 3 and 4 also set an icon image; slots 1 and 2 set only
                                    // label and value.
                                    if (keyItems.size() > 2) {
                                        fieldItem = (ForecastItem) keyItems.get(2);
                                        ((CachedImageView) views.holderTopIvKey3).setImageResource(fieldItem.iconRes);
                                        ((FontScaleTextView) views.holderTopTvKey3).setText(fieldItem.label);
                                        ((FontScaleTextView) views.holderTopTvValue3).setText(WeatherUtils.formatWeatherValue(fieldItem));
                                    }

                                    if (!hasSun && keyItems.size() > 3) {
                                        fieldItem = (ForecastItem) keyItems.get(3);
                                        ((CachedImageView) views.holderTopIvKey4).setImageResource(fieldItem.iconRes);
                                        ((FontScaleTextView) views.holderTopTvKey4).setText(fieldItem.label);
                                        ((FontScaleTextView) views.holderTopTvValue4).setText(WeatherUtils.formatWeatherValue(fieldItem));
                                    }
                                    break;
                                }

                                ForecastItem fieldItem = (ForecastItem) forecastLists.get(i);
                                int fieldType = fieldItem.key;
                                // types 14, 15 and 16 are handled separately above
                                if (fieldType != 16
                                        && fieldType != 15
                                        && fieldType != 14) {
                                    keyItems.add(fieldItem);
                                }
                                ++i;
                            }
                        } else {
                            ((ConstraintLayout) views.holderTopDivLoading).setVisibility(0);
                            ((ConstraintLayout) views.holderTopDivMain).setVisibility(4);
                        }
                    }

                    // The daily item follows the same pattern: the current daily item first, else
                    // the first entry of a one-item daily list, else null.
                    AlertInfo alert = null;
                    CityDataManager cityForAlert = hourlyForecastCard.weatherData;
                    if (cityForAlert != null) {
                        AlertInfo currentAlert = cityForAlert.dataRunnable.getCurrentDaily();
                        if (currentAlert != null) {
                            alert = currentAlert;
                        } else {
                            ArrayList dailyList = hourlyForecastCard.weatherData.dataRunnable.getDailyList(1);
                            if (!dailyList.isEmpty()) {
                                alert = (AlertInfo) dailyList.get(0);
                            }
                        }
                    }

                    // The daily item is compared and cached apart from the hourly item, so a daily
                    // change alone redraws only the daily parts.
                    if (!Objects.equals(sunBridgeHolder.currentDaily, alert) || hourlyForecastCard.forceRefresh) {
                        sunBridgeHolder.currentDaily = alert;
                        // With no daily item, the daily temperature text is hidden (GONE) and the
                        // sun bridge view keeps what it last showed.
                        if (alert == null) {
                            ((FontScaleTextView) views.holderTopTvTempDaily).setVisibility(8);
                        } else {
                            ((FontScaleTextView) views.holderTopTvTempDaily).setVisibility(0);
                            ((FontScaleTextView) views.holderTopTvTempDaily).setText(ClickGuard.formatTemperatureRange(alert.high, alert.low, false));

                            // A non-null alert here means weatherData is non-null, because both
                            // lookups above require a city. Each redraw builds a new formatter
                            // with the long time format in the city's zone and hands it to the sun
                            // bridge view before its animation starts.
                            SimpleDateFormat timeFormat = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US);
                            timeFormat.setTimeZone(hourlyForecastCard.weatherData.request.timeZone);
                            ((MainTheme3SunBridgeView) views.holderTopMainTheme3SunBridgeView).setDailyWeather(alert, timeFormat);
                            ((MainTheme3SunBridgeView) views.holderTopMainTheme3SunBridgeView).startAnim();
                        }
                    }
                }
            } else {
                // Modes 1 and 0: the matching MainHolderBinder fills its own views.
                MainHolderBinder panel = this.secondPanel;
                panel.bind();
            }
        } else {
            MainHolderBinder panel = this.firstPanel;
            panel.bind();
        }
    }

    /**
     * Builds or re-attaches the top-section views for a theme mode, but only when the mode differs
     * from currentMode, so a repeat call with the same mode does nothing. currentMode is set
     * before any building, so values other than 0, 1 and 2 are recorded too, with nothing built
     * for them.
     */
    public final void setMode(int mode) {
        if (this.currentMode != mode) {
            this.currentMode = mode;
            if (mode == 0) {
                this.firstPanel.createViewHolder();
            } else if (mode == 1) {
                this.secondPanel.createViewHolder();
            } else if (mode == 2) {
                // Mode 2 clears the container, then inflates the layout on first use or re-adds
                // the views kept from an earlier visit. In both cases it then sets the icon tints
                // and the click listeners: kind 0 on the sun bridge view and kind 1 on the main
                // block.
                SunBridgeHolder sunBridgeHolder = this.sunBridgeHolder;
                HourlyForecastCard hourlyForecastCard = (HourlyForecastCard) sunBridgeHolder.card;
                FragmentMainHolderTopBinding binding = hourlyForecastCard.binding;
                ((FrameLayout) binding.container).removeAllViews();

                // views is null only until an inflation has succeeded, and it stays set after
                // that.
                if (sunBridgeHolder.views == null) {
                    MainActivity mainActivity = hourlyForecastCard.activity;
                    ViewGroup container = (FrameLayout) binding.container;
                    // Inflated against the container so it gets that container's layout
                    // parameters, but not attached; it is added explicitly on the next line.
                    View view = mainActivity.getLayoutInflater().inflate(LayoutIds.fragment_main_holder_theme_3, container, false);
                    container.addView(view);
                    // Each lookup runs only if the one before found its view. id always holds the
                    // last id tried, so after a miss it names the missing view.
                    int id = ViewIds.holder_top_Barrier_1;
                    Barrier holderTopBarrier_1 = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (holderTopBarrier_1 != null) {
                        id = ViewIds.holder_top_Barrier_2;
                        Barrier holderTopBarrier_2 = (Barrier) ViewBindings.findChildViewById(view, id);
                        if (holderTopBarrier_2 != null) {
                            id = ViewIds.holder_top_ClockTextView_date;
                            ClockTextView holderTopClockTextViewDate = (ClockTextView) ViewBindings.findChildViewById(view, id);
                            if (holderTopClockTextViewDate != null) {
                                id = ViewIds.holder_top_ClockTextView_time;
                                ClockTextView holderTopClockTextViewTime = (ClockTextView) ViewBindings.findChildViewById(view, id);
                                if (holderTopClockTextViewTime != null) {
                                    id = ViewIds.holder_top_div_loading;
                                    ConstraintLayout holderTopDivLoading = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (holderTopDivLoading != null) {
                                        id = ViewIds.holder_top_div_main;
                                        ConstraintLayout holderTopDivMain = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (holderTopDivMain != null) {
                                            id = ViewIds.holder_top_divider_1;
                                            View holderTopDivider_1 = ViewBindings.findChildViewById(view, id);
                                            if (holderTopDivider_1 != null) {
                                                id = ViewIds.holder_top_divider_2;
                                                View holderTopDivider_2 = ViewBindings.findChildViewById(view, id);
                                                if (holderTopDivider_2 != null) {
                                                    id = ViewIds.holder_top_iv_key_3;
                                                    CachedImageView holderTopIvKey_3 = (CachedImageView) ViewBindings.findChildViewById(view, id);
                                                    if (holderTopIvKey_3 != null) {
                                                        id = ViewIds.holder_top_iv_key_4;
                                                        CachedImageView holderTopIvKey_4 = (CachedImageView) ViewBindings.findChildViewById(view, id);
                                                        if (holderTopIvKey_4 != null) {
                                                            id = ViewIds.holder_top_MainTheme3SunBridgeView;
                                                            MainTheme3SunBridgeView holderTopMainTheme3SunBridgeView = (MainTheme3SunBridgeView) ViewBindings.findChildViewById(view, id);
                                                            if (holderTopMainTheme3SunBridgeView != null) {
                                                                id = ViewIds.holder_top_tv_des;
                                                                FontScaleTextView holderTopTvDes = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                if (holderTopTvDes != null) {
                                                                    id = ViewIds.holder_top_tv_key_1;
                                                                    FontScaleTextView holderTopTvKey_1 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (holderTopTvKey_1 != null) {
                                                                        id = ViewIds.holder_top_tv_key_2;
                                                                        FontScaleTextView holderTopTvKey_2 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (holderTopTvKey_2 != null) {
                                                                            id = ViewIds.holder_top_tv_key_3;
                                                                            FontScaleTextView holderTopTvKey_3 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (holderTopTvKey_3 != null) {
                                                                                id = ViewIds.holder_top_tv_key_4;
                                                                                FontScaleTextView holderTopTvKey_4 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (holderTopTvKey_4 != null) {
                                                                                    id = ViewIds.holder_top_tv_temp;
                                                                                    FontScaleTextView holderTopTvTemp = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (holderTopTvTemp != null) {
                                                                                        id = ViewIds.holder_top_tv_temp_daily;
                                                                                        FontScaleTextView holderTopTvTempDaily = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (holderTopTvTempDaily != null) {
                                                                                            id = ViewIds.holder_top_tv_value_1;
                                                                                            FontScaleTextView holderTopTvValue_1 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (holderTopTvValue_1 != null) {
                                                                                                id = ViewIds.holder_top_tv_value_2;
                                                                                                FontScaleTextView holderTopTvValue_2 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (holderTopTvValue_2 != null) {
                                                                                                    id = ViewIds.holder_top_tv_value_3;
                                                                                                    FontScaleTextView holderTopTvValue_3 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (holderTopTvValue_3 != null) {
                                                                                                        id = ViewIds.holder_top_tv_value_4;
                                                                                                        FontScaleTextView holderTopTvValue_4 = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (holderTopTvValue_4 != null) {
                                                                                                            id = ViewIds.holder_top_WeatherIconImageView;
                                                                                                            WeatherIconImageView holderTopWeatherIconImageView = (WeatherIconImageView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (holderTopWeatherIconImageView != null) {
                                                                                                                // Reached only when all 21 views were found; the two
                                                                                                                // barriers must exist as well but are not kept. The
                                                                                                                // binding is cached, so later visits to mode 2 reuse
                                                                                                                // these views instead of inflating again.
                                                                                                                sunBridgeHolder.views = new FragmentMainHolderTheme3Binding((ConstraintLayout) view,
                                                                                                                        holderTopClockTextViewDate,
                                                                                                                        holderTopClockTextViewTime,
                                                                                                                        holderTopDivLoading,
                                                                                                                        holderTopDivMain,
                                                                                                                        holderTopDivider_1,
                                                                                                                        holderTopDivider_2,
                                                                                                                        holderTopIvKey_3,
                                                                                                                        holderTopIvKey_4,
                                                                                                                        holderTopMainTheme3SunBridgeView,
                                                                                                                        holderTopTvDes,
                                                                                                                        holderTopTvKey_1,
                                                                                                                        holderTopTvKey_2,
                                                                                                                        holderTopTvKey_3,
                                                                                                                        holderTopTvKey_4,
                                                                                                                        holderTopTvTemp,
                                                                                                                        holderTopTvTempDaily,
                                                                                                                        holderTopTvValue_1,
                                                                                                                        holderTopTvValue_2,
                                                                                                                        holderTopTvValue_3,
                                                                                                                        holderTopTvValue_4,
                                                                                                                        holderTopWeatherIconImageView);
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
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A missing view leaves views null. The exception message then carries the
                    // resource name of the id that was not found.
                    if (sunBridgeHolder.views == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }

                } else {
                    ((FrameLayout) binding.container).addView((ConstraintLayout) sunBridgeHolder.views.rootView, -1, -1);
                }

                ((CachedImageView) sunBridgeHolder.views.holderTopIvKey4).setColorFilter(-16711936);
                ((CachedImageView) sunBridgeHolder.views.holderTopIvKey3).setColorFilter(-16749313);
                ((MainTheme3SunBridgeView) sunBridgeHolder.views.holderTopMainTheme3SunBridgeView).setOnClickListener(new SunBridgeClickListener(sunBridgeHolder, 0));
                ((ConstraintLayout) sunBridgeHolder.views.holderTopDivMain).setOnClickListener(new SunBridgeClickListener(sunBridgeHolder, 1));

                // Label and value texts are capped at a third of the width left after 128 dp.
                // Example: 1080 px at density 3.0 leaves 1080 - 384 = 696, so each text is at most
                // 232 px wide.
                float screenWidth = hourlyForecastCard.activity.getResources().getDisplayMetrics().widthPixels;
                float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128, hourlyForecastCard.activity.getResources().getDisplayMetrics());
                int pct = (int) ((screenWidth - dp) / 3.0F);

                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvDes).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvKey1).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvKey2).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvKey3).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvKey4).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvValue1).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvValue2).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvValue3).getLayoutParams()).matchConstraintMaxWidth = pct;
                ((ConstraintLayout.LayoutParams) ((FontScaleTextView) sunBridgeHolder.views.holderTopTvValue4).getLayoutParams()).matchConstraintMaxWidth = pct;
            }
        }
    }

    /**
     * Reloads the hourly list for weatherData and, when it has changed, pushes it to hourTracker
     * and hourlyAdapter. Before the first bind, weatherData is null and nothing happens.
     */
    public final void updateHourlyItems() {
        CityDataManager city = weatherData;
        if (city != null) {
            // queryHourly is tried first. An empty result falls back to getHourlyList with the
            // same count of 24.
            ArrayList hourlyList = city.dataRunnable.queryHourly(new int[]{24});
            if (hourlyList.isEmpty()) {
                hourlyList = weatherData.dataRunnable.getHourlyList(24);
            }
            // Only the ends of the list are compared with firstHour and secondHour. A list whose
            // first and last items match the cached ones counts as unchanged unless forceRefresh
            // is set, and an empty list caches null for both ends.
            HourlyItem firstItem = hourlyList.isEmpty() ? null : (HourlyItem) hourlyList.get(0);
            HourlyItem lastItem = hourlyList.isEmpty() ? null : (HourlyItem) SmallHelpers.fromEnd(hourlyList, 1);
            if (!Objects.equals(firstItem, this.firstHour) || !Objects.equals(lastItem, this.secondHour) || this.forceRefresh) {
                this.firstHour = firstItem;
                this.secondHour = lastItem;
                // Zone and pattern are refreshed before the list is handed on, so they match the
                // city and the short time format setting at this moment.
                SimpleDateFormat format = this.dateFormat;
                format.setTimeZone(this.weatherData.request.timeZone);
                format.applyPattern(UnitSettings.getShortTimeFormat());
                this.hourTracker.setData(hourlyList, true);
                // The same list instance goes to the tracker and the adapter. An empty list hides
                // the hourly header (GONE), and any item shows it again.
                this.hourlyAdapter.setItems(hourlyList);
                ((ConstraintLayout) ((DelayedAction) this.binding.hourlyHeader).root).setVisibility(hourlyList.isEmpty() ? 8 : 0);
            }
        }
    }

}
