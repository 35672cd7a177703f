/*
 * Runs an hourly forecast screen with two parts: a horizontal strip of hour columns, each showing
 * a time, an icon, a date, precipitation and a temperature curve view, and a pager whose pages
 * list one hour's detail rows. createContentView checks and binds the layout, sizes the columns
 * from the screen and attaches the list helpers. bindPageItems must run before any column or page
 * is bound, because it sets the city's time zone on the formats, computes today's date, loads the
 * curve selector and creates the row pool. Column holders keep their HourlyItem in tag and their
 * cursor view in data, while page holders keep their binding in tag and their bound item in data.
 */
package app.daily;

import androidx.viewbinding.ViewBindings;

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
import app.adapter.ListScrollListener;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.weather.ui.ChildAttachListener;
import app.weather.ui.WeatherPagerFragment;
import app.weather.animation.DailyDetailsBinding;
import app.weather.animation.DayItemBinding;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.startup.WeatherUtils;
import app.city.CityDataManager;
import app.ui.BaseFrameLayout;
import app.ui.holder.ClickableViewHolder;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import model.ForecastItem;
import model.HourlyItem;
import app.model.ListEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HourlyDetailsFragment extends WeatherPagerFragment<HourlyItem> {

    /**
     * Set only in createContentView. The other methods read its tab list, pager, header and
     * toolbar through it, so they depend on that method having reached its end.
     */
    public DailyDetailsBinding binding;

    /**
     * Pixel sizes converted from dp in createContentView: 15dp for text, and 2dp for both margin
     * and padding. onTabDetached passes them to each column's curve view.
     */
    public float textSize, margin, padding, spacing;
    /**
     * Column size in pixels, computed in createContentView and written into each column's layout
     * params in onTabDetached.
     */
    public int itemWidth, itemHeight;
    /**
     * One selector shared by every column's curve view. bindPageItems fills it with all the hourly
     * items, and onTabDetached hands it to each column.
     */
    public final CurveValueSelector curveHelper;
    public CityDataManager weatherData;
    /**
     * Uses a fixed pattern with a zone name. Only its time zone changes, in bindPageItems.
     */
    public final SimpleDateFormat debugFormat;
    /**
     * The list handed to bindPageItems. Its first element supplies the detail list that sizes the
     * row pool.
     */
    public ArrayList<HourlyItem> items;
    /**
     * Replaced in bindPageItems by the first item's detail list.
     */
    public ArrayList<ForecastItem> details;
    /**
     * The pattern and time zone are reapplied on every bindPageItems call, so a changed unit
     * setting or a different city takes effect on the next bind.
     */
    public final SimpleDateFormat hourFormat;
    public final SimpleDateFormat dateFormat;
    /**
     * Today's month-day string in the city's time zone, computed once per bindPageItems call.
     * bindTabItemAt compares each column's formatted date against it.
     */
    public String todayDate;

    /**
     * Supplies extra detail-row views when a page has fewer children than its item has details. It
     * is created anew on each bindPageItems call.
     */
    public ItemViewPool itemPool;
    /**
     * How far the app bar is collapsed, 0 to 1; set by DailyAppBarScrollHelper.
     */
    public float scrollFraction;
    public static final int DEFAULT_OFFSET = 0;

    public HourlyDetailsFragment() {
        // Locale.US keeps digits and month names the same whatever the device locale is. The time
        // zone stays the default until bindPageItems sets the city's zone.
        hourFormat = new SimpleDateFormat(UnitSettings.getShortTimeFormat(), Locale.US);
        dateFormat = new SimpleDateFormat(UnitSettings.getMonthDayFormat(), Locale.US);
        curveHelper = new CurveValueSelector(2);
        debugFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US);
    }

    /**
     * Inflates the layout and checks the required children one by one. The id variable always
     * holds the ID being checked, so the NullPointerException at the end names the first missing
     * view. Returns null, skipping all later setup, when setupPager throws
     * DataNotAvailableException. Otherwise it sizes the columns, sets the header height, attaches
     * the tab-list helpers and returns the root.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout root) {
        View view = inflater.inflate(LayoutIds.fragment_hourly_details, root, false);
        int id = ViewIds.BannerAdsLayout;
        // The ads, navigation-bar and status-bar views are only checked for presence and are not
        // kept in the binding.
        if ((ExpandBannerAdsLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = ViewIds.FitsNavigationBarView;
            if ((FitsNavigationBarView) ViewBindings.findChildViewById(view, id) != null) {
                id = ViewIds.FitsStatusBarView;
                if ((FitsStatusBarView) ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.fg_hourly_div_tab;
                    ConstraintLayout tabDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (tabDiv != null) {
                        id = ViewIds.fg_hourly_tab_AppBarLayout;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                        if (appBarLayout != null) {
                            id = ViewIds.fg_hourly_tab_RecyclerView;
                            TabRecyclerView tabRecyclerView = (TabRecyclerView) ViewBindings.findChildViewById(view, id);
                            if (tabRecyclerView != null) {
                                id = ViewIds.fg_hourly_ViewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (viewPager != null) {
                                    id = ViewIds.toolbar;
                                    View toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        // Binds the toolbar's included layout. Its b field is used
                                        // below as the retry button and its c field as the title
                                        // text.
                                        androidx.work.impl.model.c_2 toolbarBinding = androidx.work.impl.model.c_2.a(toolbar);
                                        binding = new DailyDetailsBinding((ConstraintLayout) view, tabDiv, appBarLayout,
                                                tabRecyclerView, viewPager, toolbarBinding);
                                        try {
                                            setupPager(appBarLayout, tabRecyclerView, LayoutIds.fragment_hourly_details_tab,
                                                    viewPager, LayoutIds.fragment_hourly_details_page);
                                        } catch (DataNotAvailableException e) {
                                            return null;
                                        }

                                        // ViewPager2 keeps its pages in an internal RecyclerView
                                        // at child 0, and that view is passed here as the parent
                                        // for the page views.
                                        tabAdapterHolder = new WeatherPageView(this, LayoutIds.fragment_hourly_details_page,
                                                (ViewGroup) binding.viewPager.getChildAt(0), 1);
                                        bindRetryButton((CachedImageView) binding.toolbar.b);
                                        ((MarqueeTextView) binding.toolbar.c).setText(StringIds.w_Hourly_HourlyForecast);
                                        // Converts dp to pixels using the display density. For
                                        // example, at density 3, 15dp becomes 45px and 2dp becomes
                                        // 6px.
                                        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, ((WeatherActivityBase) activity).getResources().getDisplayMetrics());
                                        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, ((WeatherActivityBase) activity).getResources().getDisplayMetrics());
                                        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, ((WeatherActivityBase) activity).getResources().getDisplayMetrics());
                                        DisplayMetrics displayMetrics = ((WeatherActivityBase) activity).getResources().getDisplayMetrics();
                                        int totalSpace = displayMetrics.widthPixels;
                                        int maxHeight = displayMetrics.heightPixels;
                                        // Starts at six columns on screens wider than 1000px and
                                        // five otherwise. The loop below only ever adds columns.
                                        int count = totalSpace > 1000 ? 6 : 5;
                                        float width, height;
                                        // Add columns until a tab (three times as tall as wide) fits in 30% of the screen height
                                        while (true) {
                                            // Worked example on a 720x1280 screen. With five
                                            // columns, width is 144 and height 432, which is not
                                            // below 384 (30% of 1280). With six columns, width is
                                            // 120 and height 360, which fits, so six columns are
                                            // used.
                                            width = totalSpace / (float) count;
                                            height = width * 3;
                                            if (height < maxHeight * 0.3f) {
                                                break;
                                            }
                                            count++;
                                        }
                                        // The cast truncates toward zero, so the columns together
                                        // can be up to a few pixels narrower than the screen.
                                        itemWidth = (int) (width);
                                        itemHeight = (int) (height);
                                        LayoutInflater fragmentInflater = ((WeatherActivityBase) activity).getLayoutInflater();
                                        // Inflates a throwaway column and measures it at the exact
                                        // column size, to learn how much of its height is not
                                        // taken by the curve view.
                                        View itemView = ClickGuard.inflateTab(binding.tabRecyclerView, fragmentInflater,
                                                LayoutIds.fragment_hourly_details_tab);
                                        View curveView1 = itemView.findViewById(ViewIds.fg_hourly_tab_CurveItemView);
                                        int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY);
                                        int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY);
                                        itemView.measure(itemWidthSpec, itemHeightSpec);
                                        // The column height minus the curve view's height, which
                                        // becomes the header's minimum height. For example, a
                                        // 360px column with a 200px curve gives 160px.
                                        int tempHeight = itemView.getMeasuredHeight() - curveView1.getMeasuredHeight();

                                        binding.tabHeader.setMinimumHeight(tempHeight);
                                        // Each of the four helpers below is given this fragment,
                                        // so they can reach its fields and methods.
                                        binding.tabRecyclerView.addIndicatorHelper(new GradientBackgroundDrawer(this));
                                        binding.tabRecyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener(this, 2));
                                        binding.tabRecyclerView.addOnScrollListener(new ListScrollListener(this, 3));
                                        binding.tabRecyclerView.addAppBarScrollHelper(new DailyAppBarScrollHelper(this, 1));
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above failed. At that point id holds the ID of the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parameters shadow the fields of the same names, so the city items and the hourly query
     * results go into the caller's lists, not into this.items or this.details. Entries are
     * appended without clearing, so anything already in the lists stays.
     */
    @Override
    public final void loadPageItems(CityDataManager weatherData, ArrayList items, ArrayList details) {
        items.addAll(weatherData.getCityCopy());
        details.addAll(weatherData.dataRunnable.queryHourly(new int[0]));
    }

    /**
     * Changes the title to the hourly label, a middle dot and the city name, then caches the data
     * the column and page binders need.
     */
    @Override
    public final void bindPageItems(CityDataManager weatherData, ArrayList items) {
        ((MarqueeTextView) binding.toolbar.c).setText(((WeatherActivityBase) activity).getResources().getString(StringIds.w_Hourly_HourlyForecast) + "·" + weatherData.request.name);
        this.weatherData = weatherData;
        this.items = items;
        hourFormat.applyPattern(UnitSettings.getShortTimeFormat());
        hourFormat.setTimeZone(this.weatherData.request.timeZone);
        dateFormat.applyPattern(UnitSettings.getMonthDayFormat());
        dateFormat.setTimeZone(this.weatherData.request.timeZone);
        // Uses the city's zone, so near midnight "today" can differ from the device's date. It is
        // not recomputed until the next bindPageItems call.
        todayDate = dateFormat.format(new Date());
        debugFormat.setTimeZone(this.weatherData.request.timeZone);

        curveHelper.setData(items, true);
        // Throws IndexOutOfBoundsException when items is empty.
        details = this.items.get(0).getDetailItems();
        // A detached vertical LinearLayout is handed to the pool together with the row layout.
        LinearLayout tmp = new LinearLayout(activity);
        tmp.setOrientation(LinearLayout.VERTICAL);
        // The third argument is five times the first item's detail count, for example 40 when that
        // item has eight details.
        itemPool = new ItemViewPool(LayoutIds.fragment_hourly_details_page_item, tmp, details.size() * 5);
    }

    /**
     * Binds one pager page. holder.data remembers the bound item, so binding the same item again
     * returns at once. Otherwise the page scrolls back to the top, so a reused page does not keep
     * its old scroll position.
     */
    @Override
    public final void bindTabItem(ClickableViewHolder holder, ListEntry e) {
        HourlyItem item = (HourlyItem) e;
        if (holder.data == item) return;
        holder.data = item;
        DayItemBinding binding = (DayItemBinding) holder.tag;
        binding.scrollView.scrollTo(0, 0);

        int icon = item.iconRes;
        binding.weatherIcon.setImageResource(icon, true);
        String temp = ClickGuard.formatTemperature(item.temperature, false);
        binding.temperatureText.setText(temp);
        binding.descriptionText.setText(item.description);
        String url = WeatherAppBase.playStoreUrl;
        ArrayList<ForecastItem> forecastItems = item.getDetailItems();
        for (int i = 0; i < forecastItems.size(); i++) {
            // Grows the container from the pool until index i exists. Rows are never removed here,
            // only hidden by the loop below.
            while (i >= binding.itemContainer.getChildCount()) {
                binding.itemContainer.addView((View) itemPool.obtain());
            }
            View child = binding.itemContainer.getChildAt(i);
            // Shows the row again, since an earlier bind with fewer details may have hidden it.
            child.setVisibility(View.VISIBLE);

            ForecastItem details = forecastItems.get(i);
            AppCompatImageView detailsIcon = child.findViewById(ViewIds.fg_hourly_page_item_iv_icon);
            detailsIcon.setImageResource(details.iconRes);
            AppCompatTextView detailsLabel = child.findViewById(ViewIds.fg_hourly_page_item_tv_key);
            detailsLabel.setText(details.label);
            AppCompatTextView detailsValue = child.findViewById(ViewIds.fg_hourly_page_item_tv_value);
            detailsValue.setText(WeatherUtils.formatWeatherValue(details));
        }
        // Hides the rows past this item's detail count. For example, with 10 rows and 8 details,
        // rows 8 and 9 become GONE.
        for (int i = 0; i < binding.itemContainer.getChildCount(); i++) {
            if (i >= forecastItems.size()) {
                binding.itemContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds one hour column. holder.tag stores the HourlyItem, and updateCursorPosition reads it
     * back from there. If the same item is bound again, nothing is redrawn.
     */
    @Override
    public final void bindTabItemAt(ClickableViewHolder holder, int position, ListEntry e) {
        HourlyItem item = (HourlyItem) e;
        if (holder.tag == item) return;
        holder.tag = item;
        AppCompatTextView tvTime = (AppCompatTextView) holder.findViewCached(ViewIds.fg_hourly_tab_tv_time);
        // Formats in the city's time zone and with the pattern set in bindPageItems.
        tvTime.setText(hourFormat.format(item.time));

        WeatherIconImageView ivIcon = (WeatherIconImageView) holder.findViewCached(ViewIds.fg_hourly_tab_WeatherIconImageView);
        ivIcon.setImageResource(item.iconRes);

        CurveItemView curve = (CurveItemView) holder.findViewCached(ViewIds.fg_hourly_tab_CurveItemView);
        curve.setPosition(position);
        curve.setText(ClickGuard.formatTemperature(item.temperature, false), true, false);

        TextView tvDate = (AppCompatTextView) holder.findViewCached(ViewIds.fg_hourly_tab_tv_date);
        String date = dateFormat.format(item.time);
        // Compares month-day strings in the city's zone, so any hour of today shows the "today"
        // text and every other day shows its date.
        if (todayDate.equals(date)) {
            tvDate.setText(StringIds.w_Daily_today);
        } else {
            tvDate.setText(date);
        }

        TextView tvPrec = (AppCompatTextView) holder.findViewCached(ViewIds.fg_hourly_tab_tv_prec);
        Group groupPrec = (Group) holder.findViewCached(ViewIds.fg_hourly_tab_group_prec);
        double precipitation = item.precipitation;
        // Shown only at 40 or more. For example, 35 hides the group and 60 shows it. INVISIBLE
        // keeps the group's space, so every column keeps the same layout, and clearing the text
        // leaves no stale value behind.
        if (precipitation >= 40) {
            groupPrec.setVisibility(View.VISIBLE);
            tvPrec.setText(ClickGuard.formatPrecipitation(precipitation));
        } else {
            groupPrec.setVisibility(View.INVISIBLE);
            tvPrec.setText(null);
        }
    }


    /**
     * Builds a DayItemBinding for a pager page from its views and stores it in holder.tag, where
     * bindTabItem reads it. If a view is missing, it throws a NullPointerException naming the
     * first missing ID, which is tracked in id.
     */
    @Override
    public final void onTabAttached(ClickableViewHolder holder) {
        View itemView = holder.itemView;
        int id = ViewIds.fg_hourly_page_div_item;
        LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
        if (itemContainer != null) {
            id = ViewIds.fg_hourly_page_iv_weather;
            WeatherIconImageView weatherIcon = (WeatherIconImageView) ViewBindings.findChildViewById(itemView, id);
            if (weatherIcon != null) {
                id = ViewIds.fg_hourly_page_tv_debug_time;
                FontScaleTextView debugTimeText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, id);
                if (debugTimeText != null) {
                    id = ViewIds.fg_hourly_page_tv_des;
                    FontScaleTextView descriptionText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, id);
                    if (descriptionText != null) {
                        id = ViewIds.fg_hourly_page_tv_temp;
                        FontScaleTextView temperatureText = (FontScaleTextView) ViewBindings.findChildViewById(itemView, id);
                        if (temperatureText != null) {
                            holder.tag = new DayItemBinding((NestedScrollView) itemView, itemContainer, weatherIcon,
                                    debugTimeText, descriptionText, temperatureText);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Prepares an hour column. It gives the curve view the shared selector and the pixel sizes
     * from createContentView, forces the exact column size, and stores the cursor view in
     * holder.data for updateCursorPosition.
     */
    @Override
    public final void onTabDetached(ClickableViewHolder holder) {
        CurveItemView curve = (CurveItemView) holder.findViewCached(ViewIds.fg_hourly_tab_CurveItemView);
        curve.setCurveHelper(curveHelper);
        curve.setText(true, -1, textSize, margin, true);
        curve.setCurve(-1, padding);
        curve.setPoint(true, -1, padding * 3);
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.itemView.getLayoutParams().height = itemHeight;
        holder.data = holder.findViewCached(ViewIds.fg_hourly_tab_div_cursor);
    }

    /**
     * Slides a column's cursor view horizontally as the strip scrolls. It returns early when the
     * column has no item, has no cursor, or its cursor has not been laid out yet (width 0).
     */
    public final void updateCursorPosition(ClickableViewHolder holder) {
        HourlyItem item = (HourlyItem) holder.tag;
        View ivCursor = (View) holder.data;
        if (item == null || ivCursor == null || ivCursor.getWidth() == 0) {
            return;
        }
        int offset;
        int lower;
        int upper;
        // Keep the cursor within the range covered by the item's 24 hours
        if (ivCursor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // In RTL, offset measures how far the column's right edge sits from the list's right
            // edge, and the range is mirrored.
            upper = ivCursor.getWidth() * item.index;
            lower = ivCursor.getWidth() * -(23 - item.index);
            offset = binding.tabRecyclerView.getWidth() - holder.itemView.getRight();
        } else {
            // Worked LTR example with a 50px cursor and index 5: lower is -250 and upper is 900. A
            // column whose left edge is at -100 gives an offset of 100, which is used as it is,
            // while a left edge of -1200 gives 1200, which is clamped to 900.
            lower = ivCursor.getWidth() * -item.index;
            upper = ivCursor.getWidth() * (23 - item.index);
            offset = -holder.itemView.getLeft();
        }
        // Clamping keeps the cursor within the span its range allows, even when the column has
        // scrolled far past the list edge.
        ivCursor.setTranslationX(androidx.core.math.MathUtils.clamp(offset, lower, upper));
    }
}
