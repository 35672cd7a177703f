/*
 * Builds the daily forecast screen for one city. createContentView reads the "cityId" argument and
 * loads that city's daily AlertInfo list, falling back to its favorite copy when that list is
 * empty. It then inflates and checks the layout, sets both formatters to the city's time zone,
 * titles the toolbar and measures every row's texts to find the widest range and percentage.
 * WeatherListAdapter, built with view type 0, reads dateFormat, dayNameFormat, dailyAdapterHelper,
 * widestRangeText, widestTempText and loadCallback from this fragment, so all of them are set
 * before setAdapter attaches it.
 */
package app.daily;

import android.graphics.Paint;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.model.c_2;
import androidx.viewbinding.ViewBindings;

import app.callback.LayerCallback;
import app.city.CityDataManager;
import app.city.CityListManager;
import model.AlertInfo;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;
import app.util.ClickGuard;
import app.util.ItemViewPool;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DailyListFragment extends BaseLoadingFragment<MainActivity> {
    public static final int INITIAL_INDEX = 0;

    public FourViewBinding binding;

    /**
     * UnitSettings.getDateFormat() returning 1 selects day-first "dd MMMM" (such as "05 March" in
     * an English locale); any other value selects "MMMM dd" ("March 05"). Both formatters are
     * fixed when the fragment is constructed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(UnitSettings.getDateFormat() != 1 ? "MMMM dd" : "dd MMMM", ClickGuard.getLocale());
    public final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", ClickGuard.getLocale());

    /**
     * View type 0 makes the adapter create DailyViewHolder rows and cast its host back to this
     * fragment.
     */
    public final WeatherListAdapter adapter = new WeatherListAdapter(0, this);
    public ItemViewPool dailyAdapterHelper;
    public ArrayList dailyItems;
    public CityDataManager city;
    /**
     * Widest high/low and precipitation strings found in createContentView; each new row holder
     * receives them.
     */
    public String widestRangeText;
    public String widestTempText;
    /**
     * Registered as the item click listener on each row holder the adapter creates.
     */
    public final LayerCallback loadCallback = new LayerCallback(this, 10);

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        BaseBundle arguments = getArguments();
        int cityId = arguments != null ? arguments.getInt("cityId") : 0;
        this.city = CityListManager.findCityById(cityId);
        // The list is assigned only when the city exists, and an empty daily list is replaced by
        // getFavoriteCopy().
        if (city != null && (this.dailyItems = this.city.dataRunnable.getDailyList()).isEmpty()){
            this.dailyItems = city.getFavoriteCopy();
        }
        // With no city, or still no rows, nothing is inflated and null is returned.
        if (this.city == null || dailyItems.isEmpty()) {
            return null;
        }

        View view = inflater.inflate(LayoutIds.fragment_daily_list, container, false);

        // Holds the id of the most recent lookup, so when a lookup fails the exception names the
        // view that was missing.
        int id;
        FourViewBinding newBinding = null;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(view, id = ViewIds.BannerAdsLayout);
        if (bannerAdsLayout != null) {
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(view, id = ViewIds.FitsNavigationBarView);
            if (fitsNavigationBarView != null) {
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(view, id = ViewIds.FitsStatusBarView);
                if (fitsStatusBarView != null) {
                    RecyclerView fgDailyListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = ViewIds.fg_daily_list_RecyclerView);
                    if (fgDailyListRecyclerView != null) {
                        View toolbarView = ViewBindings.findChildViewById(view, id = ViewIds.toolbar);
                        if (toolbarView != null) {
                            c_2 toolbar = c_2.a(toolbarView);
                            // The root becomes firstView, the list secondView and the toolbar
                            // binding thirdView, which is how the rest of this method reads them.
                            newBinding = new FourViewBinding((ConstraintLayout) view, 13, fgDailyListRecyclerView, toolbar);
                        }
                    }
                }
            }
        }

        if (newBinding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
        binding = newBinding;
        // Formatting in the city's time zone makes each row's weekday and date follow the city's
        // local calendar rather than the device's.
        dateFormat.setTimeZone(this.city.request.timeZone);
        dayNameFormat.setTimeZone(this.city.request.timeZone);
        c_2 toolbar2 = (c_2) binding.thirdView;
        bindRetryButton((CachedImageView) toolbar2.b);
        ((MarqueeTextView) toolbar2.c).setText(StringIds.w_Daily_DailyForecast);
        ((MarqueeTextView) toolbar2.c).append("·" + city.request.cityName);
        ((RecyclerView) binding.secondView).setLayoutManager(new LinearLayoutManager(activity, 1, false));
        ((RecyclerView) binding.secondView).setHasFixedSize(true);
        ((RecyclerView) binding.secondView).setItemAnimator(null);
        ((RecyclerView) binding.secondView).setHasFixedSize(true);

        // Find the widest range and value texts so every row can reserve the same width
        float dateTextMaxWidth = 0, widthMaxWidth = 0;
        // A default Paint serves only to compare strings with each other, so the absolute widths
        // do not matter.
        Paint paint = new Paint();
        String dateText, dayTempText, nightTempText;
        for (int i = 0; i < dailyItems.size(); ++i) {
            final AlertInfo alert = (AlertInfo) this.dailyItems.get(i);
            // Despite its name, dateText holds the high/low temperature pair that a row's range
            // field shows.
            dateText = ClickGuard.formatTemperature(alert.high, false) + "/" + ClickGuard.formatTemperature(alert.low, false);
            dayTempText = ClickGuard.formatPercent(alert.dayPrecipitation);
            nightTempText = ClickGuard.formatPercent(alert.nightPrecipitation);
            // The comparison is strict, so among equally wide strings the earliest item's text is
            // kept.
            if (paint.measureText(dateText) > dateTextMaxWidth) {
                widestRangeText = dateText;
                dateTextMaxWidth = paint.measureText(widestRangeText);
            }
            // Day and night percentages share one maximum, so widestTempText ends as the widest
            // string across both columns of all items.
            if (paint.measureText(dayTempText) > widthMaxWidth) {
                widestTempText = dayTempText;
                widthMaxWidth = paint.measureText(widestTempText);
            }
            if (paint.measureText(nightTempText) > widthMaxWidth) {
                widestTempText = nightTempText;
                widthMaxWidth = paint.measureText(widestTempText);
            }
        }



        // The pool must exist before setAdapter, because onCreateViewHolder takes each row view
        // from it.
        dailyAdapterHelper = new ItemViewPool(LayoutIds.fragment_daily_list_item, (RecyclerView) binding.secondView, 10);
        ((RecyclerView) binding.secondView).setAdapter(adapter);
        adapter.setItems(dailyItems);
        return (ConstraintLayout) binding.firstView;
    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }
}
