/*
 * Drives one city's scrolling forecast list. The constructor wires a RecyclerView, its adapter,
 * scroll and attach listeners, a spacing decoration, a swipe-to-refresh target and a header click
 * handler; the other methods then act on the city held in location. rebuildItems fills items with
 * IndexHolder type entries and makes sure the shared fragment has a holder provider for each type.
 * updateNearbyPlace and updateAstroInfo push derived city data to the fragment, keyed by city id,
 * and updateScrollProgress reports scroll state under lastIndex. unbind removes the city
 * callbacks, observers, settings listeners and posted runnables and resets the per-city fields.
 */
package app.weather.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;

import app.adapter.DelegatingAdapterObserver;
import app.adapter.MultiTypeAdapter;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.DataDispatcher;
import app.earthquake.NetworkUtils;
import app.earthquake.PrefsReader;
import app.modelloader.DispatchHolder;
import app.prefs.UnitSettings;
import app.startup.AdsPurchaseManager;
import app.task.SettingsChangeRouter;
import app.weather.ui.AdsStateListener;
import app.weather.ui.ChildAttachListener;
import app.weather.ui.CityStateObserver;
import app.weather.ui.HeaderScrollListener;
import app.weather.ui.IndexHolder;
import app.weather.ui.MainHolderProvider;
import app.weather.ui.RefreshRunnable;
import app.weather.ui.WeatherMainFragment;
import app.weather.ui.WeatherStateDispatcher;

import app.binding.ScreenBinding;
import v7.AppContext;
import model.AlertInfo;
import model.EarthquakeInfo;
import model.HourlyItem;
import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class ForecastListController extends RootViewOwner {
    public static final int NO_OFFSET = 0;
    public final WeatherActivityBase activity;
    public final MainFragment screen;
    public final SettingsChangeRouter layoutListener;
    public CityDataManager location;
    /**
     * Key under which scroll progress is stored in the fragment; it is -1 after construction and
     * again after unbind.
     */
    public int lastIndex;
    /**
     * IndexHolder entries, one per list row, rebuilt wholesale by rebuildItems.
     */
    public final ArrayList items;
    public final HashSet expandedKeys;
    public final AdsStateListener dataChangeListener;
    public final RefreshRunnable clickRunnable;
    public final WeatherStateDispatcher scrollRunnable;
    public int scrollOffset;
    public final RefreshRunnable updateRunnable;
    public final CityStateObserver observer;
    public final MultiTypeAdapter adapter;
    public final RecyclerView recyclerView;
    /**
     * The last progress value reported by updateScrollProgress, from 0 to 1000; a new value is
     * sent only when it differs from this one.
     */
    public int scrollPosition;
    public boolean dirty;
    public final CityStateObserver adapterListener;
    public final ScreenBinding binding;
    public final WeatherIconAnimator animator;

    public ForecastListController(ScreenBinding binding, WeatherActivityBase activity, MainFragment fragment) {
        super((SwipeRefreshConstrainLayout)binding.root);
        this.recyclerView = (RecyclerView)binding.recyclerView;
        this.lastIndex = -1;
        this.items = new ArrayList();
        this.expandedKeys = new HashSet();
        this.layoutListener = new SettingsChangeRouter(this, 1);
        this.dataChangeListener = new AdsStateListener(this, 0);
        this.clickRunnable = new RefreshRunnable(this, 0);
        this.scrollRunnable = new WeatherStateDispatcher(this, 0);
        this.scrollOffset = 0;
        this.updateRunnable = new RefreshRunnable(this, 1);
        this.observer = new CityStateObserver(this, 0);
        this.adapter = new MultiTypeAdapter(this, 1);
        this.activity = activity;
        this.screen = fragment;
        RecyclerView recyclerView = this.recyclerView;
        // Views are recycled through a pool owned by the fragment, so this list shares recycled
        // holders with any other list that uses the same pool.
        recyclerView.setRecycledViewPool(fragment.scrollStates);
        // Only one off-screen view is kept in this list's own cache before it goes to the shared
        // pool.
        recyclerView.setItemViewCacheSize(1);
        recyclerView.setHasFixedSize(true);
        // Change animations are turned off on the default animator, and the animator is removed
        // entirely by setItemAnimator(null) further down, so row updates are never animated.
        ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator defaultItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // A vertical list that is not reversed, with prefetch limited to one item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
        layoutManager.setInitialPrefetchItemCount(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // With PREVENT, the RecyclerView does not restore a saved layout state into this adapter
        // while the policy stays unchanged.
        this.adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        recyclerView.addOnScrollListener(new HeaderScrollListener(this, 0));
        recyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener(this, 0));
        recyclerView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.e(this, 3));
        this.adapterListener = new CityStateObserver(this, 1);
        this.binding = binding;
        // getAdapter returns the adapter set above, so this observer watches the same adapter.
        this.recyclerView.getAdapter().registerAdapterDataObserver(new DelegatingAdapterObserver(this, 5));
        this.recyclerView.addItemDecoration(new SpacingDecoration(this));
        this.animator = new WeatherIconAnimator(this);
        SwipeRefreshConstrainLayout swipeLayout = (SwipeRefreshConstrainLayout)binding.refreshLayout;
        // The swipe layout is given this list as its target, and its refresh trigger is routed to
        // a DispatchHolder bound to this controller.
        swipeLayout.setTargetRecyclerView(this.recyclerView);
        swipeLayout.setOnTriggerUpdateListener(new DispatchHolder(this, 12));
        this.recyclerView.setItemAnimator(null);
        // A second scroll listener, variant 1, registered after the first, so both receive every
        // scroll event in that order.
        this.recyclerView.addOnScrollListener(new HeaderScrollListener(this, 1));
        ConstraintLayout header = (ConstraintLayout)binding.headerLayout;
        header.setOnClickListener(new androidx.appcompat.app.c_2(this, 21));
    }

    // Reports how far the first item has scrolled out, scaled to 0..1000
    public static void updateScrollProgress(ForecastListController forecastListController) {
        RecyclerView recyclerView = forecastListController.recyclerView;
        // With no laid-out children there is nothing to measure, and nothing is reported.
        if (recyclerView.getChildCount() > 0) {
            View firstChild = recyclerView.getChildAt(0);
            int position = recyclerView.getChildAdapterPosition(firstChild);
            float fraction = 1.0F;
            // If the first child is not adapter position 0, the top item is fully gone, so the
            // fraction stays 1 and the progress becomes 1000.
            if (position == 0) {
                // The hidden share is 1 minus the visible share. A 400 px tall first item whose
                // bottom sits at 300 gives 1 - 0.75 = 0.25, so the progress is 250. Clamping keeps
                // over- or under-scrolled layouts inside 0..1.
                fraction = 1.0F - ((float) firstChild.getBottom() / firstChild.getHeight());
                if (fraction < 0.0F) {
                    fraction = 0.0F;
                } else if (fraction > 1.0F) {
                    fraction = 1.0F;
                }
            }
            int progress = (int)(fraction * 1000);
            // Only changes are pushed, so repeated scroll callbacks at the same position do not
            // trigger the fragment update again.
            if (forecastListController.scrollPosition != progress) {
                forecastListController.scrollPosition = progress;
                int index = forecastListController.lastIndex;
                WeatherMainFragment mainFragment = forecastListController.screen;
                // Progress is stored under lastIndex, which is still -1 if no page index has been
                // set.
                mainFragment.progressValues.put(index, progress);
                mainFragment.updateProgress();
            }
        }
    }

    /**
     * Undoes the per-city registrations: it removes the city callback, both live-data observers,
     * the unit-settings listener and the ads-state observer, cancels the posted runnables and
     * stops the icon animation. location must be non-null because it is dereferenced without a
     * check, and it stays set afterwards.
     */
    public final void unbind() {
        Objects.toString(this.location);
        CityDataManager cityDataManager = this.location;
        cityDataManager.removeCallback(this.scrollRunnable);
        cityDataManager.cityTask.liveData.removeObserver(this.observer);
        UnitSettings.removeListener(this.layoutListener);
        // lastIndex and scrollOffset return to their constructor values, and the adapter is told
        // to redraw all rows.
        this.lastIndex = -1;
        this.adapter.notifyDataSetChanged();
        this.scrollOffset = 0;
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.removeCallbacks(this.updateRunnable);
        recyclerView.removeCallbacks(this.clickRunnable);
        AdsPurchaseManager.observers.remove(this.dataChangeListener);
        CityDataManager cityDataManager_ = this.location;
        cityDataManager_.cityTask.liveData.removeObserver(this.adapterListener);
        WeatherIconAnimator weatherIconAnimator = this.animator;
        // Only an active animator is stopped. Both animators are cancelled and progress 0 is
        // applied, which sets rotation and alpha to 0, or hides the icon if it has no height.
        if (weatherIconAnimator.active) {
            weatherIconAnimator.active = false;
            weatherIconAnimator.spinAnimator.cancel();
            weatherIconAnimator.fadeAnimator.cancel();
            weatherIconAnimator.applyProgress(0.0F, 0.0F);
        }
    }

    /**
     * Chooses the quake to show for the bound city and hands it to the fragment; it does nothing
     * while no city is bound.
     */
    public final void updateNearbyPlace() {
        CityDataManager cityDataManager = this.location;
        if (cityDataManager != null) {
            DataDispatcher runnable = cityDataManager.dataRunnable;
            Object obj = runnable.peekNearby();
            // A nearby item already provided by the dispatcher wins; the recent quakes are
            // searched only when it is null.
            if (obj == null) {
                CityDataManager cityData = (CityDataManager) runnable.cityData;
                ArrayList<EarthquakeInfo> quakeCopy = cityData.getRecentCopy();
                long timeNow = System.currentTimeMillis();
                EarthquakeInfo closestQuake = null;
                // The starting distance is a large upper bound, so the 700000 limit below decides;
                // if no quake qualifies, the result stays null.
                double closestDist = 4.0E7;
                // Nearest quake of magnitude 4.5+ in the last day within 700 km
                for (EarthquakeInfo quake : quakeCopy) {
                    // 86400000 ms is 24 hours, so a 6.0 quake from 25 hours ago is skipped however
                    // close it is, and a 4.4 quake is always skipped.
                    if (quake.magnitude >= 4.5 && quake.time + 86400000L > timeNow) {
                        double dist = quake.distanceTo(cityData.request);
                        // Only a strictly smaller distance replaces the pick, so on a tie the
                        // first quake in the copy is kept. For example, 5.0 at 300000 and 4.8 at
                        // 200000 yield the 4.8.
                        if (dist < 700000.0 && dist < closestDist) {
                            closestDist = dist;
                            closestQuake = quake;
                        }
                    }
                }
                obj = closestQuake;
            }
            int cityId = this.location.request.cityId;
            MainFragment fragment = this.screen;
            // The result is stored per city id even when it is null.
            fragment.iconStates.put(cityId, (Object)obj);
            int curr = fragment.viewPager.getCurrentItem();
            // The icon is shown at once only when the pager's current page is within the adapter's
            // range and belongs to this city.
            if (curr >= 0 && curr < fragment.adapter.items.size() && fragment.adapter.getItem(curr).request.cityId == cityId) {
                fragment.setIconVisible(obj);
            }
        }
    }

    /**
     * Sends the bound city's current hourly and daily entries to the fragment, falling back to the
     * first entry of each list fetched with argument 1. Either entry may stay null when both of
     * its sources are empty, and the method returns at once when no city is bound.
     */
    public final void updateAstroInfo() {
        CityDataManager cityDataManager = this.location;
        if (cityDataManager == null) {
            return;
        }
        Object hourly = cityDataManager.dataRunnable.getCurrentHourly();
        if (hourly == null) {
            ArrayList<HourlyItem> hourlyList = this.location.dataRunnable.getHourlyList(1);
            if (!hourlyList.isEmpty()) {
                hourly = (HourlyItem)hourlyList.get(NO_OFFSET);
            }
        }
        Object alert = this.location.dataRunnable.getCurrentDaily();
        if (alert == null) {
            ArrayList<AlertInfo> alertInfos = this.location.dataRunnable.getDailyList(1);
            if (!alertInfos.isEmpty()) {
                alert = (AlertInfo)alertInfos.get(NO_OFFSET);
            }
        }
        int cityId = this.location.request.cityId;
        this.screen.putCityData(cityId, (HourlyItem)hourly, (AlertInfo)alert);
    }

    /**
     * Rebuilds the row list from scratch and redraws everything with notifyDataSetChanged.
     * location must be non-null when showExtraItems is set, because the country code is read from
     * it.
     */
    public final void rebuildItems() {
        this.items.clear();
        CityDataManager cityData = this.location;
        MainFragment screen = this.screen;
        screen.getClass();
        boolean agreedLooser = AdsPurchaseManager.privacyAgreed;
        if (!NetworkUtils.isPurchased(WeatherAppBase.instance)) {
            ((Boolean) PrefsReader.getValue(WeatherAppBase.instance, "is_remove_ads", Boolean.FALSE)).booleanValue();
        }
        CityListManager.getDataSource();
        ArrayList<IndexHolder> types = new ArrayList<>();

        // Type 1 is always the first row, so the list is never empty.
        types.add(new IndexHolder(1));

        // With extra items there are 12 rows, or 16 when the country code is JP: type 1, the nine
        // fixed entries, the four JP entries, then 8 and -1.
        if (screen.showExtraItems) {
            types.add(new IndexHolder(2));
            types.add(new IndexHolder(-2));
            types.add(new IndexHolder(3));
            types.add(new IndexHolder(4));
            types.add(new IndexHolder(5));
            types.add(new IndexHolder(6));
            types.add(new IndexHolder(7));
            types.add(new IndexHolder(10));
            types.add(new IndexHolder(-2));

            // Objects.equals accepts a null country code and compares case-sensitively, so only an
            // exact JP match adds the extra rows.
            if (Objects.equals(cityData.request.countryCode, "JP")) {
                types.add(new IndexHolder(11));
                types.add(new IndexHolder(13));
                types.add(new IndexHolder(12));
                types.add(new IndexHolder(-2));
            }

            types.add(new IndexHolder(8));
            types.add(new IndexHolder(-1));
        }

        int index = NO_OFFSET;

        for (int len = types.size(); index < len; index++) {
            IndexHolder item = types.get(index);
            SparseArray providers = screen.holders;
            int type = item.index;
            // A provider is created once per type and kept in the fragment's holders. A type
            // repeated in the list, such as -2, or one seen on an earlier rebuild, reuses the
            // existing provider.
            if (providers.indexOfKey(type) < 0) {
                WeatherAppBase application = AppContext.app;
                RecyclerView recyclerView = new RecyclerView(screen.activity);
                recyclerView.setLayoutManager(new LinearLayoutManager(screen.activity, 1, false));
                // Each new provider gets its own vertical RecyclerView built on the fragment's
                // activity.
                MainHolderProvider mainHolderProvider = new MainHolderProvider(screen, screen.inflater, recyclerView, item.index, 1);
                providers.put(item.index, mainHolderProvider);
            }
        }
        // Rows are added only after every type has a provider, so all providers exist before the
        // adapter is notified.
        this.items.addAll(types);
        this.adapter.notifyDataSetChanged();
    }
}
