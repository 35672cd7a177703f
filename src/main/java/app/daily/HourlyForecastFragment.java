/*
 * Builds the scrolling hourly forecast screen for one city, and shows no view when the city or its
 * hourly data cannot be found. createContentView resolves the city from the cityId argument and
 * takes its hourly items, falling back to a copy when the query returns none. It then inflates the
 * layout, checks each required child view and wraps them in a ToolbarScreenBinding. Next it sets
 * the city's time zone on the shared formatters, records a DayHeader at each index where the date
 * changes, measures the widest texts and hands the items to the adapter. The results stay on
 * public fields, and the adapter and decoration are both built with this fragment.
 */
package app.daily;

import androidx.viewbinding.ViewBindings;

import android.graphics.Paint;
import android.os.BaseBundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.util.ClickGuard;
import app.util.ItemViewPool;
import model.HourlyItem;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.modelloader.DispatchHolder;
import app.prefs.UnitSettings;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;

public class HourlyForecastFragment extends BaseLoadingFragment<MainActivity> {
    public static final int INITIAL_POSITION = 0;
    /**
     * The pattern comes from UnitSettings and the locale is fixed to US, unlike the two formats
     * below, which use ClickGuard's locale; the time zone stays the default until
     * createContentView sets the city's zone.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US);
    /**
     * A setting of 1 gives "dd MMMM", any other value gives "MMMM dd"; the formatted string also
     * serves as the day key for grouping headers.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(UnitSettings.getDateFormat() != 1 ? "MMMM dd" : "dd MMMM", ClickGuard.getLocale());
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", ClickGuard.getLocale());
    /**
     * Keyed by list index, with an entry only at indices where a new day starts; other indices
     * return null from get.
     */
    public final SparseArray<DayHeader> hours = new SparseArray<>();
    public ToolbarScreenBinding binding;
    public CityDataManager city;
    public ArrayList<HourlyItem> hourlyItems;
    /**
     * Holds 8dp converted to pixels for the current display, e.g. 16 on a screen with density 2.0.
     */
    public float leftSpace;
    /**
     * These three hold the strings rather than their widths, because the widths come from a
     * default Paint and serve only to compare candidates; each stays null only if every measured
     * width is 0.
     */
    public String widestDateText;
    public String widestTempRange;
    public String widestDescription;
    public final WeatherListAdapter adapter = new WeatherListAdapter(1, this);
    public ItemViewPool skeletonAdapter;
    public final DispatchHolder viewUpdater = new DispatchHolder(this, 10);
    public final StickyHeaderDecoration itemDecoration = new StickyHeaderDecoration(this);

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        // Without arguments the id falls back to 0, which is looked up like any other id.
        BaseBundle bundle = getArguments();
        city = CityListManager.findCityById(bundle != null ? bundle.getInt("cityId") : 0);
        // hourlyItems is assigned only when a city was found; the null check on the next line
        // short-circuits first, so an unassigned list is never read.
        if (city != null && (hourlyItems = city.dataRunnable.queryHourly()).isEmpty()) {
            hourlyItems = city.getCityCopy();
        }
        if (city == null || hourlyItems.isEmpty()) return null;

        View root = inflater.inflate(LayoutIds.fragment_hourly_list, container, false);
        // id always holds the last ID looked up, so when a lookup fails it names the missing view
        // in the exception below.
        int id = 0;
        // The banner, navigation bar and status bar views are only checked for presence; the
        // binding stores the list, the title and the toolbar.
        ExpandBannerAdsLayout BannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, id = ViewIds.BannerAdsLayout);
        if (BannerAdsLayout != null) {
            FitsNavigationBarView FitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(root, id = ViewIds.FitsNavigationBarView);
            if (FitsNavigationBarView != null) {
                FitsStatusBarView FitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(root, id = ViewIds.FitsStatusBarView);
                if (FitsStatusBarView != null) {
                    RecyclerView fg_hourly_list_RecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id = ViewIds.fg_hourly_list_RecyclerView);
                    if (fg_hourly_list_RecyclerView != null) {
                        View fg_hourly_list_title_view = ViewBindings.findChildViewById(root, id = ViewIds.fg_hourly_list_title);
                        if (fg_hourly_list_title_view != null) {
                            FourViewBinding fg_hourly_list_title = FourViewBinding.bindHourlyDayHeader(fg_hourly_list_title_view);
                            View toolbar_view = ViewBindings.findChildViewById(root, id = ViewIds.toolbar);
                            if (toolbar_view != null) {
                                androidx.work.impl.model.c_2 toolbar = androidx.work.impl.model.c_2.a(toolbar_view);
                                binding = new ToolbarScreenBinding((ConstraintLayout) root, fg_hourly_list_RecyclerView, fg_hourly_list_title, toolbar);
                                // Every date and time shown on this screen follows the city's
                                // zone, not the device's, so an item near midnight falls on the
                                // city's local day.
                                timeFormat.setTimeZone(city.cityInfo.timeZone);
                                dateFormat.setTimeZone(city.cityInfo.timeZone);
                                weekdayFormat.setTimeZone(city.cityInfo.timeZone);
                                leftSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ((MainActivity) activity).getResources().getDisplayMetrics());

                                // A header is placed at the first hour of each new day
                                String previousDate = "";
                                // E.g. items at 22:00 and 23:00 on one day and 00:00 on the next
                                // get headers at index 0 and index 2; index 1 has the same date
                                // string as index 0.
                                for (int i = 0; i < hourlyItems.size(); i++) {
                                    HourlyItem item = hourlyItems.get(i);
                                    String currentDate = dateFormat.format(item.time);
                                    if (!currentDate.equals(previousDate)) {
                                        DayHeader hour = new DayHeader();
                                        hour.subtitle = currentDate;
                                        hour.title = weekdayFormat.format(item.time);
                                        hours.put(i, hour);
                                        previousDate = currentDate;
                                    }
                                }

                                // The toolbar's b view gets the retry binding, and its c view gets
                                // the title followed by a middle dot and the city name.
                                bindRetryButton((CachedImageView) ((androidx.work.impl.model.c_2) binding.toolbar).b);
                                ((MarqueeTextView) ((androidx.work.impl.model.c_2) binding.toolbar).c).setText(StringIds.w_Hourly_HourlyForecast);
                                ((MarqueeTextView) ((androidx.work.impl.model.c_2) binding.toolbar).c).append("\u00b7" + city.cityInfo.name);

                                ((RecyclerView) binding.firstView).setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                ((RecyclerView) binding.firstView).setHasFixedSize(true);
                                ((RecyclerView) binding.firstView).setItemAnimator(null);
                                ((RecyclerView) binding.firstView).setHasFixedSize(true);
                                ((RecyclerView) binding.firstView).addItemDecoration(itemDecoration);

                                // Keep the widest texts of each column for sizing the list items
                                Paint paint = new Paint();
                                float maxDateTextWidth = 0;
                                float maxTempRangeTextWidth = 0;
                                float maxDescriptionTextWidth = 0;
                                // A strictly greater width is needed to replace the current
                                // widest, so on ties the earliest item's text is kept.
                                for (int i = 0; i < hourlyItems.size(); i++) {
                                    HourlyItem item = hourlyItems.get(i);
                                    String currentDateText = timeFormat.format(item.time);
                                    // Shows the temperature and the feels-like value joined by a
                                    // slash, both formatted by ClickGuard with false as the second
                                    // argument.
                                    String currentTempRangeText = ClickGuard.formatTemperature(item.temperature, false) + "/" + ClickGuard.formatTemperature(item.feelsLike, false);
                                    String currentDescriptionText = ClickGuard.getWeatherDescription(item.weatherCode);
                                    float w;
                                    if ((w = paint.measureText(currentDateText)) > maxDateTextWidth) {
                                        maxDateTextWidth = w;
                                        widestDateText = currentDateText;
                                    }
                                    if ((w = paint.measureText(currentTempRangeText)) > maxTempRangeTextWidth) {
                                        maxTempRangeTextWidth = w;
                                        widestTempRange = currentTempRangeText;
                                    }
                                    if ((w = paint.measureText(currentDescriptionText)) > maxDescriptionTextWidth) {
                                        maxDescriptionTextWidth = w;
                                        widestDescription = currentDescriptionText;
                                    }
                                }
                                // Built before the adapter is attached, with the item layout, the
                                // list and a count of 12.
                                skeletonAdapter = new ItemViewPool(LayoutIds.fragment_hourly_list_item, (RecyclerView) binding.firstView, 12);
                                ((RecyclerView) binding.firstView).setAdapter(adapter);
                                // Items are handed over only after the list has its layout
                                // manager, decoration and adapter.
                                adapter.setItems(hourlyItems);

                                // binding.root is the inflated root passed as the first binding
                                // argument.
                                return (ConstraintLayout) binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null; the message carries the
        // resource name of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Showing and hiding the fragment do no work here.
     */
    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }
}
