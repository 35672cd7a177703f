/*
 * Shows a multi-day forecast as a strip of temperature-curve cells in a collapsing tab recycler,
 * above a pager of per-day detail pages. createContentView binds the layout, sizes the cells and
 * registers the scroll, attach and indicator helpers. bindPageItems then moves every date format
 * to the city's time zone, computes one shared temperature range for the high and low curves, and
 * builds the detail-row pool. onTabDetached turns a cell view into a DailyCurveBinding that
 * bindTabItemAt fills. onTabAttached turns a page view into a DailyPageBinding that bindTabItem
 * fills, with fillDetailLayout supplying the detail rows.
 */
package app.daily;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import animation.DailyCurveBinding;
import app.weather.animation.DailyDetailsBinding;
import animation.DailyPageBinding;
import animation.DayNightBinding;
import app.city.CityDataManager;
import app.ui.holder.ClickableViewHolder;
import app.layoutids.ColorIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import model.AlertInfo;
import model.ForecastItem;
import app.model.ListEntry;
import app.prefs.UnitSettings;
import app.startup.WeatherUtils;
import app.ui.BaseFrameLayout;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import app.weather.ui.ChildAttachListener;
import app.weather.ui.WeatherPagerFragment;

import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.MainSunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveHelper;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DailyDetailsFragment extends WeatherPagerFragment<AlertInfo> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Set in createContentView; the binding and scroll methods read views through it, so they rely
     * on that call having succeeded.
     */
    public DailyDetailsBinding binding;
    /**
     * Short weekday name in the user's locale, shown under each curve cell; its zone is reset for
     * each city in bindPageItems.
     */
    public final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EE", ClickGuard.getLocale());
    /**
     * Month-day pattern from unit settings with US symbols; bindPageItems re-applies the pattern
     * and zone, so a settings change shows on the next bind.
     */
    public final SimpleDateFormat fullDateFormat;
    /**
     * Type 0 selector: the upper curve plots each AlertInfo's high.
     */
    public final CurveValueSelector maxCurveHelper;
    /**
     * Type 1 selector: the lower curve plots each AlertInfo's low. Both selectors get the same
     * items and bounds in bindPageItems.
     */
    public final CurveValueSelector minCurveHelper;
    /**
     * Long time pattern from unit settings, handed to the sun views, which format the sunrise and
     * sunset labels with it.
     */
    public final SimpleDateFormat dateLabelFormat;
    /**
     * Day and full month name in the user's locale, in the order set by the date format setting;
     * it titles the day section when an item has no night part.
     */
    public final SimpleDateFormat shortDateFormat;
    /**
     * Copy of the first day's detail list, taken in bindPageItems only to size the row pool.
     */
    public ArrayList dayItems;
    /**
     * Copy of the first day's night detail list, or an empty list when that day has no night part.
     */
    public ArrayList detailItems;
    /**
     * Source of detail-row views for fillDetailLayout; bindPageItems replaces it on every call.
     */
    public ItemViewPool itemViewPool;
    /**
     * Curve cell width from the column loop in createContentView; onTabDetached writes it into
     * each cell's layout params.
     */
    public int itemWidthPx;
    /**
     * Cell height, four times the cell width before truncation.
     */
    public int itemHeightPx;
    /**
     * 15dp converted to pixels; used as the text size of both curves.
     */
    public float textSizePx;
    public float lineWidthPx;
    public float pointSizePx;
    /**
     * Used for both curves' text and for the upper curve's line and points.
     */
    public int mainColor;
    /**
     * Used for the lower curve's line and points.
     */
    public int accentColor;
    /**
     * Written by DailyAppBarScrollHelper as -offset/range; applyScrollOffset derives alpha from
     * it.
     */
    public float scrollFraction;
    /**
     * Full timestamp pattern with zone; bindPageItems keeps its zone in step with the city.
     */
    public final SimpleDateFormat timestampFormat;
    /**
     * City data from the latest bindPageItems call.
     */
    public CityDataManager weatherData;

    /**
     * Formats whose patterns come from settings are built here and rebuilt in bindPageItems; the
     * two curve selectors stay fixed at types 0 and 1.
     */
    public DailyDetailsFragment() {
        Locale locale = Locale.US;
        this.fullDateFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), locale);
        this.maxCurveHelper = new CurveValueSelector(0);
        this.minCurveHelper = new CurveValueSelector(1);
        this.dateLabelFormat = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), locale);
        String pattern;
        // Setting 1 puts the day first (05 March); any other value puts the month first (March
        // 05).
        if (UnitSettings.getDateFormat() != 1) {
            pattern = "MMMM dd";
        } else {
            pattern = "dd MMMM";
        }
        this.shortDateFormat = new SimpleDateFormat(pattern, ClickGuard.getLocale());
        this.timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", locale);
    }

    /**
     * Pins a curve cell's top labels and day views while the app bar collapses, and fades its
     * curves and night views. Every view is given the same translation, the negated app bar offset
     * of the tab recycler. The cell's tag must already hold the DailyCurveBinding set in
     * onTabDetached.
     */
    public static void applyScrollOffset(DailyDetailsFragment fragment, ClickableViewHolder holder) {
        DailyCurveBinding binding = (DailyCurveBinding) holder.tag;
        int offset = -fragment.binding.tabRecycler.getAppBarLayoutOffset();
        binding.dateText.setTranslationY(offset);
        binding.weekText.setTranslationY(offset);
        binding.precDayText.setTranslationY(offset);
        binding.precIconDay.setTranslationY(offset);
        binding.iconDay.setTranslationY(offset);
        // Alpha is (1 - fraction) squared: fraction 0 keeps full opacity, 0.5 gives 0.25 and 1
        // hides the views.
        float invFraction = 1.0f - fragment.scrollFraction;
        float alpha = invFraction * invFraction;
        binding.curveNight.setAlpha(alpha);
        binding.curveDay.setAlpha(alpha);
        binding.precNightText.setAlpha(alpha);
        binding.precIconNight.setAlpha(alpha);
        binding.iconNight.setAlpha(alpha);
    }

    @Override

    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        // Inflated with attachToRoot false, so the root itself is returned and no view is attached
        // to container here.
        View root = inflater.inflate(LayoutIds.fragment_daily_details, container, false);
        // Required children are looked up one after another. id always holds the last one tried,
        // so the exception at the end names the view that was missing.
        int id = ViewIds.BannerAdsLayout;
        ExpandBannerAdsLayout adsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, id);
        if (adsLayout != null) {
            id = ViewIds.FitsNavigationBarView;
            FitsNavigationBarView navBar = (FitsNavigationBarView) ViewBindings.findChildViewById(root, id);
            if (navBar != null) {
                id = ViewIds.FitsStatusBarView;
                FitsStatusBarView statusBar = (FitsStatusBarView) ViewBindings.findChildViewById(root, id);
                if (statusBar != null) {
                    id = ViewIds.fg_daily_div_tab;
                    ConstraintLayout divTab = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (divTab != null) {
                        id = ViewIds.fg_daily_tab_AppBarLayout;
                        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
                        if (appBar != null) {
                            id = ViewIds.fg_daily_tab_RecyclerView;
                            TabRecyclerView tabRecycler = (TabRecyclerView) ViewBindings.findChildViewById(root, id);
                            if (tabRecycler != null) {
                                id = ViewIds.fg_daily_ViewPager;
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                if (pager != null) {
                                    id = ViewIds.toolbar;
                                    View toolbarRoot = ViewBindings.findChildViewById(root, id);
                                    if (toolbarRoot != null) {
                                        c_2 toolbar = c_2.a(toolbarRoot);
                                        this.binding = new DailyDetailsBinding((ConstraintLayout) root, divTab,
                                                appBar, tabRecycler, pager, toolbar);
                                        // setupPager wires the app bar, tab recycler and pager to
                                        // their tab and page layouts. If it reports no data, the
                                        // method returns null and none of the sizing or helper
                                        // setup below runs.
                                        try {
                                            this.setupPager(appBar, tabRecycler, LayoutIds.fragment_daily_details_tab,
                                                    pager, LayoutIds.fragment_daily_details_page);
                                        } catch (DataNotAvailableException e) {
                                            return null;
                                        }

                                        // Wraps the pager's first child, its inner view, together
                                        // with the page layout id.
                                        this.tabAdapterHolder = new WeatherPageView(this, LayoutIds.fragment_daily_details_page,
                                                (ViewGroup) this.binding.pager.getChildAt(0), 0);
                                        this.bindRetryButton((CachedImageView) this.binding.toolbar.b);
                                        ((MarqueeTextView) this.binding.toolbar.c).setText(
                                                StringIds.w_Daily_DailyForecast);

                                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these are 15dp
                                        // text, 2dp line width and 2dp point size scaled by screen
                                        // density.
                                        this.textSizePx = TypedValue.applyDimension(1, 15.0f,
                                                ((WeatherActivityBase) this.activity).getScreenMetrics());
                                        this.lineWidthPx = TypedValue.applyDimension(1, 2.0f,
                                                ((WeatherActivityBase) this.activity).getScreenMetrics());
                                        this.pointSizePx = TypedValue.applyDimension(1, 2.0f,
                                                ((WeatherActivityBase) this.activity).getScreenMetrics());
                                        this.mainColor = ((WeatherActivityBase) this.activity).getResources()
                                                .getColor(ColorIds.text_color_main_white);
                                        this.accentColor = ((WeatherActivityBase) this.activity).getResources()
                                                .getColor(ColorIds.shape_color_light_blue);

                                        DisplayMetrics metrics = ((WeatherActivityBase) this.activity)
                                                .getScreenMetrics();
                                        // Add columns until an item four widths tall fits in half the screen height.
                                        int colCount = 5;
                                        // Target shrinks as colCount grows. On a 1080x2340 screen,
                                        // 5 columns give width 216 and target 864, below 1170, so
                                        // 5 is kept. On a 2340x1080 screen, 17 columns give 550.6,
                                        // not below 540, and 18 give 520, so 18 columns of 130px
                                        // are used.
                                        while (true) {
                                            float itemWidth = (float) metrics.widthPixels / colCount;
                                            float target = 4.0f * itemWidth;
                                            if (target < metrics.heightPixels * 0.5f) {
                                                // The casts truncate, e.g. 1080/7 = 154.28 becomes
                                                // 154 and its target 617.1 becomes 617.
                                                this.itemWidthPx = (int) itemWidth;
                                                this.itemHeightPx = (int) target;
                                                LayoutInflater layoutInflater = ((WeatherActivityBase) this.activity)
                                                        .getLayoutInflater();
                                                // A throwaway mini cell is measured at exactly the
                                                // cell width (1073741824 is MeasureSpec.EXACTLY)
                                                // with unbounded height (0 is UNSPECIFIED). Its
                                                // measured height becomes the tab area's minimum
                                                // height.
                                                View measureView = ClickGuard.inflateTab(this.binding.tabRecycler,
                                                        layoutInflater, LayoutIds.fragment_daily_details_tab_mini);

                                                View cachedView = measureView;
                                                int w = View.MeasureSpec.makeMeasureSpec(this.itemWidthPx,
                                                        1073741824);
                                                int h = View.MeasureSpec.makeMeasureSpec(0, 0);
                                                cachedView.measure(w, h);
                                                int heightPx = cachedView.getMeasuredHeight();
                                                this.binding.divTab.setMinimumHeight(heightPx);

                                                // Registers the gradient indicator, the attach
                                                // listener (type 1) and the type-0 scroll helper,
                                                // which calls applyScrollOffset for each attached
                                                // cell.
                                                this.binding.tabRecycler.addIndicatorHelper(
                                                        new GradientBackgroundDrawer(this));
                                                this.binding.tabRecycler.addOnChildAttachStateChangeListener(
                                                        new ChildAttachListener(this, 1));
                                                this.binding.tabRecycler.addAppBarScrollHelper(
                                                        new DailyAppBarScrollHelper(this, 0));
                                                return this.binding.root;
                                            }
                                            colCount++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns id into the name used in the
        // message.
        String errorMessage = "Missing required view with ID: ";
        throw new NullPointerException(errorMessage.concat(root.getResources().getResourceName(id)));
    }

    @Override

    public final void loadPageItems(CityDataManager weatherData, ArrayList favoriteItems,
                                     ArrayList dataItems) {
        // Fills the caller's lists: favourites come from the city's copy and data items from its
        // daily list, with an empty flags array.
        favoriteItems.addAll(weatherData.getFavoriteCopy());
        int[] flags = new int[0];
        dataItems.addAll(weatherData.dataRunnable.getDailyItems(flags));
    }

    @Override

    public final void bindPageItems(CityDataManager weatherData, ArrayList items) {
        // The title is the forecast label, a middle dot and the city name, e.g. label·city.
        MarqueeTextView titleText = (MarqueeTextView) this.binding.toolbar.c;
        WeatherActivityBase activityBase = (WeatherActivityBase) this.activity;
        String baseTitle = activityBase.getResources().getString(StringIds.w_Daily_DailyForecast);
        StringBuilder titleBuilder = new StringBuilder();
        String title = titleBuilder.append(baseTitle).append("·").append(
                weatherData.request.cityName).toString();
        titleText.setText(title);

        this.weatherData = weatherData;

        // Each call re-applies setting-driven patterns and moves every format to the city's time
        // zone, so dates show in the city's local time.
        this.fullDateFormat.applyPattern(UnitSettings.getMonthDayFormat());
        TimeZone timeZone = this.weatherData.request.timeZone;
        this.fullDateFormat.setTimeZone(timeZone);
        this.dayNameFormat.setTimeZone(timeZone);
        this.dateLabelFormat.applyPattern(UnitSettings.getLongTimeFormat());
        this.dateLabelFormat.setTimeZone(timeZone);
        SimpleDateFormat fmt = this.shortDateFormat;
        String shortPattern;
        if (UnitSettings.getDateFormat() != 1) {
            shortPattern = "MMMM dd";
        } else {
            shortPattern = "dd MMMM";
        }
        fmt.applyPattern(shortPattern);
        fmt = this.shortDateFormat;
        fmt.setTimeZone(timeZone);
        fmt = this.timestampFormat;
        fmt.setTimeZone(timeZone);

        // items must hold at least one AlertInfo, because get(0) seeds the range.
        AlertInfo firstItem = (AlertInfo) items.get(0);
        double maxVal = firstItem.high;
        firstItem = (AlertInfo) items.get(0);
        double minVal = firstItem.low;
        // The range starts from the first day's high and low, and each later day folds in both of
        // its values. minRange follows Math.min, e.g. lows 12, 14 and 9 end at 9, while maxRange
        // is folded through CurveHelper.maxOf.
        double maxRange = CurveHelper.maxOf(maxVal, minVal);
        double minRange = Math.min(maxVal, minVal);
        int loopIdx = 1;

        while (true) {
            int itemCount = items.size();
            if (loopIdx >= itemCount) {
                break;
            }
            firstItem = (AlertInfo) items.get(loopIdx);
            double itemHigh = firstItem.high;
            firstItem = (AlertInfo) items.get(loopIdx);
            double itemLow = firstItem.low;
            double updatedMax = CurveHelper.maxOf(maxRange, itemHigh, itemLow);
            maxRange = updatedMax;
            double currentMin = Math.min(Math.min(minRange, itemHigh), itemLow);
            minRange = currentMin;
            loopIdx++;
        }

        // Both selectors receive the same items and the same bounds, so the upper and lower curves
        // are drawn against one range.
        CurveValueSelector maxHelper = this.maxCurveHelper;
        maxHelper.setData(items, maxRange, minRange);
        maxHelper = this.minCurveHelper;
        maxHelper.setData(items, maxRange, minRange);

        // Only the first day's detail lists are copied. Their combined size times 5 is the pool's
        // expected size, e.g. 6 day rows and 4 night rows give 50.
        AlertInfo selectedItem = (AlertInfo) items.get(0);
        ArrayList dayDetailsList = selectedItem.dayDetails;
        this.dayItems = new ArrayList(dayDetailsList);
        ArrayList nightDetailsList;
        if (selectedItem.hasNight) {
            nightDetailsList = selectedItem.nightDetails;
        } else {
            // A first day without night data adds no night rows to the pool size.
            nightDetailsList = new ArrayList(0);
        }
        this.detailItems = new ArrayList(nightDetailsList);

        BaseFragmentActivity context = this.activity;
        LinearLayout itemContainer = new LinearLayout(context);
        // Orientation 1 is LinearLayout.VERTICAL. This empty container is handed to the pool
        // together with the row layout id.
        itemContainer.setOrientation(1);
        int itemLayoutRes = LayoutIds.fragment_daily_details_page_item;
        LinearLayout template = itemContainer;
        int totalSize = this.dayItems.size();
        int detailSize = this.detailItems.size();
        int packedKey = itemLayoutRes;
        int expectedSize = (totalSize + detailSize) * 5;

        this.itemViewPool = new ItemViewPool(packedKey, template, expectedSize);
    }

    @Override
    public final void bindTabItem(ClickableViewHolder holder, ListEntry entry) {
        AlertInfo alertInfo = (AlertInfo) entry;
        if (holder.data == alertInfo) {
            return;
        }
        holder.data = alertInfo;

        DailyPageBinding pageBinding = (DailyPageBinding) holder.tag;
        // A page showing a new item starts scrolled to the top.
        pageBinding.scrollView.scrollTo(0, 0);

        String marketLabel = WeatherAppBase.playStoreUrl;

        boolean hasNight = alertInfo.hasNight;
        DayNightBinding dayBinding = pageBinding.day;
        FontScaleTextView dayTitle = (FontScaleTextView) dayBinding.title;
        // With a night part the day section gets the day-title string; without one it shows the
        // short date, e.g. March 05.
        if (hasNight) {
            dayTitle.setText(StringIds.w_Daily_Day);
        } else {
            dayTitle.setText(this.shortDateFormat.format(alertInfo.date));
        }

        WeatherIconImageView dayIcon = (WeatherIconImageView) dayBinding.icon;
        int dayIconRes = alertInfo.dayIcon;
        dayIcon.setImageResource(dayIconRes, true);

        SimpleDateFormat format = this.dateLabelFormat;
        MainSunBridgeView daySun = (MainSunBridgeView) dayBinding.sunView;
        // setData fills the sun view from the item, and getText yields the sun-time labels.
        // Entries 0 and 1 go to the day sunrise and sunset; entries 2 and 3 are read only when the
        // item has night data.
        daySun.setData(alertInfo, format);
        MainSunBridgeView daySun2 = daySun;
        String[] sunTimes = daySun2.getText();

        FontScaleTextView sunrise = (FontScaleTextView) dayBinding.sunrise;
        String sunriseText = sunTimes[0];
        sunrise.setText(sunriseText);

        FontScaleTextView sunset = (FontScaleTextView) dayBinding.sunset;
        String sunsetText = sunTimes[1];
        sunset.setText(sunsetText);

        double highTemp = alertInfo.high;
        String highFormatted = ClickGuard.formatTemperature(highTemp, false);

        dayBinding.temperature.setText(highFormatted);

        FontScaleTextView summaryView = (FontScaleTextView) dayBinding.summary;
        summaryView.setText(alertInfo.dayTitle);

        FontScaleTextView detailView = (FontScaleTextView) dayBinding.detail;
        detailView.setText(alertInfo.dayDetail);

        detailView = (FontScaleTextView) dayBinding.detail;
        int detailLength = detailView.length();
        TextView summaryTextView = (FontScaleTextView) dayBinding.summary;
        int summaryLength = summaryTextView.length();

        // Visibility 0 is VISIBLE and 8 is GONE. The detail text shows only when it is longer than
        // the summary, e.g. 40 characters against 25; equal lengths hide it.
        if (detailLength > summaryLength) {
            detailView = (FontScaleTextView) dayBinding.detail;
            int visibilityVisible = 0;
            detailView.setVisibility(visibilityVisible);

        } else {
            detailView = (FontScaleTextView) dayBinding.detail;
            int goneVisibility = 8;
            detailView.setVisibility(goneVisibility);
        }

        LinearLayout dayDetailContainer = (LinearLayout) dayBinding.detailContainer;
        ArrayList dayDetailsList = alertInfo.dayDetails;
        // fillDetailLayout reads a copy, not the item's own list.
        ArrayList dayDetailsCopy = new ArrayList(dayDetailsList);
        this.fillDetailLayout(dayDetailContainer, dayDetailsCopy);

        DayNightBinding nightBinding = pageBinding.night;
        boolean hasNightData = alertInfo.hasNight;

        // With night data the day title and night section are made visible, and the night side is
        // filled like the day side using the low and sun-time entries 2 and 3. Without night data
        // both the day title and the night section are set to GONE.
        if (hasNightData) {
            FontScaleTextView nightTitle = (FontScaleTextView) dayBinding.title;
            int titleVisibilityVisible = 0;
            nightTitle.setVisibility(titleVisibilityVisible);
            View nightRoot = nightBinding.root;
            nightRoot.setVisibility(titleVisibilityVisible);

            FontScaleTextView nightTitleText = (FontScaleTextView) nightBinding.title;
            int nightTitleRes = StringIds.w_Daily_Night;
            nightTitleText.setText(nightTitleRes);

            WeatherIconImageView nightIcon = (WeatherIconImageView) nightBinding.icon;
            int nightIconRes = alertInfo.nightIcon;
            nightIcon.setImageResource(nightIconRes, true);

            MainSunBridgeView nightSun = (MainSunBridgeView) nightBinding.sunView;
            SimpleDateFormat nightFormat = this.dateLabelFormat;
            nightSun.setData(alertInfo, nightFormat);

            FontScaleTextView nightSunriseText = (FontScaleTextView) nightBinding.sunrise;
            String nightSunriseValue = sunTimes[2];
            nightSunriseText.setText(nightSunriseValue);

            FontScaleTextView nightSunsetText = (FontScaleTextView) nightBinding.sunset;
            String nightSunsetValue = sunTimes[3];
            nightSunsetText.setText(nightSunsetValue);

            double lowTemp = alertInfo.low;
            String lowFormatted = ClickGuard.formatTemperature(lowTemp, false);
            nightBinding.temperature.setText(lowFormatted);

            FontScaleTextView nightSummarySize = (FontScaleTextView) nightBinding.summary;
            nightSummarySize.setText(alertInfo.nightTitle);

            FontScaleTextView nightDetailDescription = (FontScaleTextView) nightBinding.detail;
            nightDetailDescription.setText(alertInfo.nightDetail);

            nightDetailDescription = (FontScaleTextView) nightBinding.detail;
            int nightDetailLength = nightDetailDescription.length();
            TextView nightSummaryView = (FontScaleTextView) nightBinding.summary;
            int nightSummaryLength = nightSummaryView.length();
            // The same length rule as the day side decides whether the night detail shows.
            if (nightDetailLength > nightSummaryLength) {
                nightDetailDescription = (FontScaleTextView) nightBinding.detail;
                nightDetailDescription.setVisibility(titleVisibilityVisible);
            } else {
                nightDetailDescription = (FontScaleTextView) nightBinding.detail;
                int detailSize = 8;
                nightDetailDescription.setVisibility(detailSize);
            }

            LinearLayout nightDetailContainer = (LinearLayout) nightBinding.detailContainer;
            ArrayList nightDetailsList = alertInfo.nightDetails;
            ArrayList nightDetailsCopy = new ArrayList(nightDetailsList);
            this.fillDetailLayout(nightDetailContainer, nightDetailsCopy);
        } else {
            FontScaleTextView nightTitleElement = (FontScaleTextView) dayBinding.title;
            int nightVisibilityGone = 8;
            nightTitleElement.setVisibility(nightVisibilityGone);
            View nightRootElement = nightBinding.root;
            nightRootElement.setVisibility(nightVisibilityGone);
        }
    }

    @Override
    public final void bindTabItemAt(ClickableViewHolder holder, int position, ListEntry entry) {
        AlertInfo alertInfo = (AlertInfo) entry;
        if (holder.data == alertInfo) {
            return;
        }
        holder.data = alertInfo;

        DailyCurveBinding curveBinding = (DailyCurveBinding) holder.tag;
        int dayIconRes = alertInfo.dayIcon;
        curveBinding.iconDay.setImageResource(dayIconRes);

        int nightIconRes = alertInfo.nightIcon;
        curveBinding.iconNight.setImageResource(nightIconRes);

        CurveItemView dayCurve = curveBinding.curveDay;
        // Each curve view gets the cell's position; the values it plots come from the selector set
        // in onTabDetached.
        dayCurve.setPosition(position);

        double dayTemp = alertInfo.high;
        String dayTempText = ClickGuard.formatTemperature(dayTemp, false);
        boolean dayVisible = true;
        dayCurve.setText(dayTempText, dayVisible, true);

        CurveItemView nightCurve = curveBinding.curveNight;
        nightCurve.setPosition(position);

        double nightTemp = alertInfo.low;
        String nightTempText = ClickGuard.formatTemperature(nightTemp, false);
        boolean nightVisible = false;
        nightCurve.setText(nightTempText, nightVisible, true);

        // Both date labels use the city's time zone set in bindPageItems.
        SimpleDateFormat dateFormat = this.fullDateFormat;
        Date date = alertInfo.date;
        String dateText = dateFormat.format(date);
        curveBinding.dateText.setText(dateText);

        SimpleDateFormat dayNameFormat = this.dayNameFormat;
        String dayName = dayNameFormat.format(date);
        curveBinding.weekText.setText(dayName);

        double dayPrecip = alertInfo.dayPrecipitation;
        TextView dayPrecipText = curveBinding.precDayText;
        Group dayPrecipGroup = curveBinding.precDayGroup;

        // Precipitation shows only at 40 or more, e.g. 40 shows and 39.9 does not. Visibility 4 is
        // INVISIBLE, so the group keeps its space, and the text is cleared so a recycled cell
        // shows no old value.
        if (dayPrecip >= 40.0) {
            dayPrecipGroup.setVisibility(0);
            dayPrecipText.setText(ClickGuard.formatPrecipitation(dayPrecip));
        } else {
            dayPrecipGroup.setVisibility(4);
            dayPrecipText.setText(null);
        }

        double nightPrecip = alertInfo.nightPrecipitation;
        TextView nightPrecipText = curveBinding.precNightText;
        Group nightPrecipGroup = curveBinding.precNightGroup;

        // The night figure follows the same 40 threshold and INVISIBLE rule as the day figure.
        if (nightPrecip >= 40.0) {
            nightPrecipGroup.setVisibility(0);
            nightPrecipText.setText(ClickGuard.formatPrecipitation(nightPrecip));
        } else {
            nightPrecipGroup.setVisibility(4);
            nightPrecipText.setText(null);
        }
    }

    @Override
    public final void onTabAttached(ClickableViewHolder holder) {
        View itemView = holder.itemView;
        int nestedViewId = ViewIds.fg_daily_tv_debug;
        FontScaleTextView debugText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, nestedViewId);
        if (debugText != null) {
            nestedViewId = ViewIds.fragment_daily_details_page_day;
            View nestedView = ViewBindings.findChildViewById(itemView, nestedViewId);
            if (nestedView != null) {
                DayNightBinding childBinding = DayNightBinding.bind(nestedView);
                nestedViewId = ViewIds.fragment_daily_details_page_night;
                View childNestedView = ViewBindings.findChildViewById(itemView, nestedViewId);
                if (childNestedView != null) {
                    DayNightBinding secondBinding = DayNightBinding.bind(childNestedView);
                    DailyPageBinding pageBinding = new DailyPageBinding((NestedScrollView) itemView, debugText,
                            childBinding, secondBinding);
                    ((MainSunBridgeView) childBinding.sunView).setType(1);
                    ((MainSunBridgeView) secondBinding.sunView).setType(2);
                    holder.tag = pageBinding;
                    return;
                }
            }
        }
        String errorMessage = "Missing required view with ID: ";
        throw new NullPointerException(errorMessage.concat(itemView.getResources().getResourceName(nestedViewId)));
    }

    @Override
    public final void onTabDetached(ClickableViewHolder holder) {
        View itemView = holder.itemView;
        int viewId = ViewIds.fg_daily_item_DailyCurveItemView_max;

        CurveItemView maxCurve = (CurveItemView) ViewBindings.findChildViewById(itemView, viewId);
        if (maxCurve != null) {
            viewId = ViewIds.fg_daily_item_DailyCurveItemView_min;
            CurveItemView minCurve = (CurveItemView) ViewBindings.findChildViewById(itemView, viewId);
            if (minCurve != null) {
                viewId = ViewIds.fg_daily_item_group_prec_day;
                Group precDayGroup = (Group) ViewBindings.findChildViewById(itemView, viewId);
                if (precDayGroup != null) {
                    viewId = ViewIds.fg_daily_item_group_prec_night;
                    Group precNightGroup = (Group) ViewBindings.findChildViewById(itemView, viewId);
                    if (precNightGroup != null) {
                        viewId = ViewIds.fg_daily_item_iv_icon_day;
                        WeatherIconImageView iconDay = (WeatherIconImageView) ViewBindings.findChildViewById(itemView, viewId);
                        if (iconDay != null) {
                            viewId = ViewIds.fg_daily_item_iv_icon_night;
                            WeatherIconImageView iconNight = (WeatherIconImageView) ViewBindings.findChildViewById(itemView, viewId);
                            if (iconNight != null) {
                                viewId = ViewIds.fg_daily_item_iv_prec_day;
                                CachedImageView precIconDay = (CachedImageView) ViewBindings.findChildViewById(itemView, viewId);
                                if (precIconDay != null) {
                                    viewId = ViewIds.fg_daily_item_iv_prec_night;
                                    CachedImageView precIconNight = (CachedImageView) ViewBindings.findChildViewById(itemView, viewId);
                                    if (precIconNight != null) {
                                        viewId = ViewIds.fg_daily_item_tv_date;
                                        FontScaleTextView dateText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, viewId);
                                        if (dateText != null) {
                                            viewId = ViewIds.fg_daily_item_tv_prec_day;
                                            FontScaleTextView precDayText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, viewId);
                                            if (precDayText != null) {
                                                viewId = ViewIds.fg_daily_item_tv_prec_night;
                                                FontScaleTextView precNightText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, viewId);
                                                if (precNightText != null) {
                                                    viewId = ViewIds.fg_daily_item_tv_week;
                                                    FontScaleTextView weekText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, viewId);
                                                    if (weekText != null) {
                                                        ConstraintLayout rootContainer = (ConstraintLayout) itemView;
                                                        DailyCurveBinding curveBinding = new DailyCurveBinding(rootContainer, maxCurve,
                                                                minCurve, precDayGroup, precNightGroup, iconDay, iconNight, precIconDay,
                                                                precIconNight, dateText, precDayText, precNightText, weekText);
                                                        View rootView = rootContainer;
                                                        // The upper curve uses maxCurveHelper and mainColor
                                                        // throughout. The lower curve keeps mainColor for
                                                        // its text but uses accentColor for its line and
                                                        // points. The point size is three times pointSizePx,
                                                        // e.g. 2dp gives 6dp.
                                                        maxCurve.setCurveHelper(this.maxCurveHelper);
                                                        maxCurve.setText(true, this.mainColor, this.textSizePx, this.lineWidthPx, true);
                                                        maxCurve.setCurve(this.mainColor, this.pointSizePx);
                                                        maxCurve.setPoint(true, this.mainColor, this.pointSizePx * 3.0F);
                                                        minCurve.setCurveHelper(this.minCurveHelper);
                                                        minCurve.setText(true, this.mainColor, this.textSizePx, this.lineWidthPx, true);
                                                        minCurve.setCurve(this.accentColor, this.pointSizePx);
                                                        minCurve.setPoint(true, this.accentColor, this.pointSizePx * 3.0F);
                                                        // The layout params are overwritten with the cell
                                                        // size from createContentView, so that method must
                                                        // have run before any cell is attached.
                                                        rootView.getLayoutParams().width = this.itemWidthPx;
                                                        rootView.getLayoutParams().height = this.itemHeightPx;
                                                        holder.tag = curveBinding;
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
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        String resName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException(prefix + resName);
    }

    /**
     * Shows one row per detail item. Existing children are reused, and rows come from itemViewPool
     * only when the container has fewer children than items. Extra rows are hidden, not removed.
     * E.g. 3 children and 5 items obtain 2 rows and fill all 5; a later call with 2 items fills
     * rows 0 and 1 and sets rows 2 to 4 to GONE.
     */
    public final void fillDetailLayout(LinearLayout container, ArrayList detailItems) {
        int index = 0;
        while (true) {
            int detailCount = detailItems.size();
            if (index >= detailCount) {
                break;
            }
            // Earlier passes already left at least index children, so this inner loop adds at most
            // one row per item.
            while (true) {
                int displayedCount = container.getChildCount();
                if (index >= displayedCount) {
                    View acquiredItem = (View) this.itemViewPool.obtain();
                    container.addView(acquiredItem);
                    continue;
                }
                break;
            }

            Object item = detailItems.get(index);
            ForecastItem itemData = (ForecastItem) item;

            View detailRow = container.getChildAt(index);
            // Visibility 0 re-shows a row that an earlier call hid.
            detailRow.setVisibility(0);

            AppCompatImageView itemIcon = (AppCompatImageView) detailRow.findViewById(
                    ViewIds.fragment_daily_details_item_iv_icon);
            int iconRes = itemData.iconRes;
            itemIcon.setImageResource(iconRes);

            AppCompatTextView itemTitle = (AppCompatTextView) detailRow.findViewById(
                    ViewIds.fragment_daily_details_item_tv_title);
            itemTitle.setText(itemData.label);

            AppCompatTextView itemValue = (AppCompatTextView) detailRow.findViewById(
                    ViewIds.fragment_daily_details_item_tv_value);
            // The value text is built from the whole item by WeatherUtils.formatWeatherValue.
            itemValue.setText(WeatherUtils.formatWeatherValue(itemData));

            index++;
        }

        // Rows from the item count onward are set to GONE (8), so they stay in the container for
        // the next call to reuse.
        int hideStart = detailItems.size();
        int totalCount = container.getChildCount();

        while (true) {
            if (hideStart >= totalCount) {
                break;
            }
            View hiddenView = container.getChildAt(hideStart);
            int visibility = 8;
            hiddenView.setVisibility(visibility);
            hideStart++;
        }
    }
}
