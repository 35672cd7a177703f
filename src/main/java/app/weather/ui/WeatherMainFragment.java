/*
 * Forms the abstract base of the main weather screen: a ViewPager of city pages driven by
 * CityPagerAdapter, plus per-city caches keyed by city id. While shown, it observes the city list
 * and refreshes the header, the activity's selected city and the stored last city from the current
 * page. A city id from the city manager is parked in WeatherUtils.cachedCityId until
 * selectPendingCity can use it.
 */
package app.weather.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.city.CityChangeEvent;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.StringIds;
import app.prefs.NotifySettings;
import app.startup.AdsPurchaseManager;
import app.startup.WeatherUtils;
import app.storage.PreferenceStore;
import app.ui.BaseLoadingFragment;
import model.AlertInfo;
import model.HourlyItem;
import app.weather.holder.ForecastListController;
import app.weather.holder.MainFragment;
import app.weather.preview.ActivityDelegate;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.LargeBannerAdsView;
import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

public abstract class WeatherMainFragment extends BaseLoadingFragment<WeatherActivityBase> {

    public static final int NO_STATE = 0; // 默认状态

    public CityChangeEvent lastCityEvent;

    public ActivityDelegate tipPopup;

    public ViewPager viewPager;

    public CityPagerAdapter adapter;

    public LayoutInflater inflater;

    /**
     * Latest HourlyItem per city id, written by putCityData alongside forecastByCity.
     */
    public final SparseArray weatherByCity = new SparseArray();

    public final SparseArray forecastByCity = new SparseArray();

    public final SparseIntArray pendingFlags = new SparseIntArray();

    /**
     * Icon state per city id, passed to setIconVisible when that city becomes current.
     */
    public final SparseArray iconStates = new SparseArray();

    /**
     * Values per page index, read as thousandths, that updateProgress blends between neighbouring
     * pages.
     */
    public final SparseIntArray progressValues = new SparseIntArray();

    public final RecyclerView.RecycledViewPool scrollStates = new RecyclerView.RecycledViewPool();

    public final SparseArray pendingCities = new SparseArray();

    public boolean firstLoad = true;

    public final LiveDataDispatcher cityObserver = new LiveDataDispatcher(this, 2);

    public int currentIndex = 0;

    public float pageOffset = 0.0F;

    public final HashSet<AbstractItemHolder> selectedHolders = new HashSet<>();
    /**
     * The same set as selectedHolders: the card holders bound on the pages.
     */
    public final HashSet<AbstractItemHolder> attachedHolders = selectedHolders;

    public WeatherMainFragment() {
        new LinkedList<>();
    }

    @Override
    public void onShow() {
        CityListManager.cityListLiveData.observeForever(cityObserver);
        // The header refresh runs from the pager's message queue rather than inline; this must be
        // a MainFragment, or the cast throws.
        viewPager.post(() -> updateCurrentPage((MainFragment) this));
        ((WeatherActivityBase) activity)
            .onMainPageShown();
    }

    @Override
    public void onHide() {
        // Pairs with the observeForever in onShow; without this removal the list observer would
        // keep firing while hidden.
        CityListManager.cityListLiveData.removeObserver(cityObserver);
    }

    @Override
    public final void onLoad() {
        int cityId = WeatherUtils.findFallbackCityId();
        // cachedCityId is set to -1 only when no fallback city id is found; otherwise its current
        // value is kept.
        if (cityId == -1) {
            WeatherUtils.cachedCityId = cityId;
        }
        SplashFragment s = (SplashFragment) ((WeatherActivityBase) this.activity).fragmentManager.findFragmentByTag("splash");

        if (s != null) {
            // The splash is asked to finish at most once; if it has not started yet, only the
            // pendingFinish flag is set.
            if (!s.pendingFinish) {
                s.pendingFinish = true;
                if (s.started) s.scheduleFinish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The city chosen in the city manager is shown once the main page is back.
        getParentFragmentManager().setFragmentResultListener("city_management_jump", this, (key, result) -> {
            WeatherUtils.cachedCityId = result.getInt("cityId");
            selectPendingCity();
        });
        boolean agreed = AdsPurchaseManager.privacyAgreed;
        _LifecycleAdsView v = getAdsView();
        // The null check lets an override of getAdsView return null and skip binding.
        if (v != null) v.bindLifecycle(getLifecycle());
    }

    @Override
    public final void onDestroy() {
        CityPagerAdapter adapter = this.adapter;
        if (adapter != null) {
            // Unbinds every page still in the pager and empties the set, so no bound controllers
            // remain after destroy.
            HashSet<ForecastListController> l = adapter.attachedPages;

            for (ForecastListController h : l) {
                h.unbind();
            }

            l.size();
            l.clear();
        }

        HashSet<AbstractItemHolder> l = selectedHolders;

        // attachedHolders is the same set, so clearing here empties it too.
        for (AbstractItemHolder item : l) {
            item.setSelectedState(false);
        }

        l.size();
        l.clear();

        boolean agreed = AdsPurchaseManager.privacyAgreed;

        super.onDestroy();
    }

    public _LifecycleAdsView getAdsView() {
        return new LargeBannerAdsView(requireContext());
    }

    // 供 selector 回调：缓存最新天气（可能尚未对齐）
    public void putCityData(int cityId, HourlyItem weather, AlertInfo forecast) {
        // Stored under the city id whichever page is current; updateCurrentPage reads them back.
        weatherByCity.put(cityId, weather);
        forecastByCity.put(cityId, forecast);
        int pos = viewPager.getCurrentItem();

        if (pos >= 0 && pos < adapter.items.size()) {
            int activeId = adapter.getItem(pos).request.id;
        }
    }

    public final void selectPendingCity() {
        // Does nothing until the pager, adapter and started state are all present, and leaves
        // cachedCityId for a later call.
        if (viewPager != null && adapter != null && started) {
            int pending = WeatherUtils.cachedCityId;
            boolean invalid = (pending == -1);

            // The pending id is consumed before the search, so an id not found in items is
            // dropped.
            WeatherUtils.cachedCityId = -1;

            if (!invalid) {
                int i = 0;

                // Jumps without animation to each index whose id matches; with pending 42 and ids
                // [7, 42], page 1 is selected.
                while (i < adapter.items.size()) {
                    int id = adapter.getItem(i).request.id;
                    if (pending == id) {
                        viewPager.setCurrentItem(i, false);
                    }

                    i++;
                }
            }
        }
    }

    // Interpolates the stored values of the current and next page by the scroll offset
    public final void updateProgress() {
        SparseIntArray p = progressValues;
        int cur = p.get(currentIndex, 0);
        int next = p.get(currentIndex + 1, 0);
        float offset = pageOffset;
        // Missing entries count as 0; with cur 200, next 800 and offset 0.25, progress is
        // (800*0.25 + 0.75*200)/1000 = 0.35.
        float progress = (next * offset + (1.0f - offset) * cur) / 1000.0f;
        applyScrollEffect(progress);
    }

    public abstract void applyScrollEffect(float progress);

    public static void updateCurrentPage(MainFragment fragment) {
        int pos = fragment.viewPager.getCurrentItem();
        // Returns early when the current item lies outside items, for example while the list is
        // empty.
        boolean ok = (pos >= 0 && pos < fragment.adapter.items.size());

        if (!ok) return;

        // The location icon shows only for the current-location city, and an empty name falls back
        // to w_CurrentWeather_title.
        CityDataManager city = fragment.adapter.getItem(pos);

        ((CachedImageView) fragment.binding.locationIcon)
            .setVisibility(city.request.currentLocation ? View.VISIBLE : View.GONE);

        String title = city.request.name;
        if (TextUtils.isEmpty(title)) {
            ((MarqueeTextView) fragment.binding.titleView).setText(StringIds.w_CurrentWeather_title);
        } else {
            ((MarqueeTextView) fragment.binding.titleView).setText(title);
        }

        // The activity must be a MainActivity; isFirstLaunch defaults to true for a city id that
        // has no entry in pageStates.
        MainActivity act = (MainActivity) fragment.activity;
        int page = act.selectedPage = city.request.id;

        MainActivity.isFirstLaunch = act.pageStates.get(page, true);

        if (act.splashShown) {
            act.backgroundView.setCurrentScene(act.selectedPage);
        }

        int cid = city.request.id;
        HashSet handlers = NotifySettings.alertHandlers;

        PreferenceStore.getInstance().edit().putInt("last.cityId", cid).apply();

        HourlyItem weather = (HourlyItem) fragment.weatherByCity.get(cid);
        AlertInfo forecast = (AlertInfo) fragment.forecastByCity.get(cid);
        fragment.pendingFlags.get(cid);
        // SparseArray.get yields null for a city with no stored icon state, and that null is
        // passed on.
        fragment.setIconVisible(fragment.iconStates.get(cid));
    }

    public abstract void updateNavigator(ArrayList city);
}
