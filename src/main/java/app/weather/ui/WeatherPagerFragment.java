package app.weather.ui;

import android.os.BaseBundle;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import app.city.CityDataManager;
import app.city.CityListManager;
import model.HourlyItem;
import app.model.ListEntry;
import app.ui.BaseLoadingFragment;
import app.ui.holder.ClickableViewHolder;
import app.util.ItemViewPool;

/**
 * Abstract base fragment for tabbed weather detail views.
 *
 * <p>Hosts a [TabRecyclerView] (tab strip) paired with a [ViewPager2] (page strip).
 *
 * @param <T> concrete [ListEntry] type for this tab.
 */
public abstract class WeatherPagerFragment<T extends ListEntry> extends BaseLoadingFragment<WeatherActivityBase> {

    public CityDataManager cityWeather;
    public ArrayList pageItems;

    /**
     * -1 means no pending jump. It is set to the page whose timestamp equals the requested time
     * and reset after the jump.
     */
    public int pendingPosition = -1;
    /**
     * While true, every onShow posts refreshRunnable one second later.
     */
    public boolean firstLoad = true;

    public ViewPager2 viewPager;
    public TabRecyclerView tabRecyclerView;

    public final MainThreadTask refreshRunnable = new MainThreadTask(this,17);

    public final PagerFragmentCallback tabListener = new PagerFragmentCallback(this);

    public final ForecastItemAdapter pagerAdapter = new ForecastItemAdapter(this,1);

    public ItemViewPool tabAdapterHolder;
    public ItemViewPool pageAdapterHolder;

    public final HashSet boundHolders = new HashSet<>();
    public final HashSet detachedTabs = new HashSet<>();

    /**
     * Hook for subclasses; does nothing by default.
     *
     * @param h the tab view holder.
     */
    public void onTabAttached(ClickableViewHolder h) {}


    /**
     * Hook for subclasses; does nothing by default.
     *
     * @param h the tab view holder.
     */

    public void onTabDetached(ClickableViewHolder h) {}


    /**
     * Fills both lists with the city's entries. The second list is used for the pages
     * when one of its entries covers the requested time, otherwise the first one.
     *
     * @param city the city whose data should be paginated.
     */

    public abstract void loadPageItems(CityDataManager city, ArrayList visibleItems, ArrayList allItems);

    /**
     * Called with the selected page items before the views are set up.
     *
     * @param city the backing city.
     * @param items the page items.
     */
    public abstract void bindPageItems(CityDataManager city, ArrayList items);


    /**
     * Binds a list entry into a view holder.
     *
     * @param h the view holder.
     * @param e list entry for this tab.
     */

    public abstract void bindTabItem(ClickableViewHolder h, ListEntry e);

    public abstract void bindTabItemAt(ClickableViewHolder holder, int position, ListEntry item);

    /** Schedules the delayed refresh runnable while [firstLoad] is set. */
    @Override
    public final void onShow() {
        if (firstLoad) {
            // onHide removes this callback, so it runs only if the fragment stays shown for a full
            // second.
            viewPager.postDelayed(refreshRunnable, 1000L);
        }
    }


    /** Cancels any pending delayed page-refresh callback. */
    @Override
    public final void onHide() {
        viewPager.removeCallbacks(refreshRunnable);
    }


    /**
     * Builds the page list via [loadPageItems], wires up the [TabRecyclerView] +
     * [ViewPager2] pair, and sets the initial pager position if [pendingPosition] is set.
     *
     * @param appBarLayout parent app bar used for scroll coordination.
     * @param recyclerView the tab strip [TabRecyclerView].
     * @param tabItemLayout layout resource for tab strip items.
     * @param pager the [ViewPager2] page strip.
     * @param pageItemLayout layout resource for pager page items.
     * @throws DataNotAvailableException if the city or its detail data is missing.
     */
    public final void setupPager(AppBarLayout appBarLayout, TabRecyclerView recyclerView, int tabItemLayout,
                              ViewPager2 pager,int pageItemLayout) throws DataNotAvailableException {

        long time = 0L;
        int cityId;
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments cityId stays 0; a city that is not found ends in
            // DataNotAvailableException below.
            cityId = arguments.getInt("cityId");
            time = arguments.getLong("timestamp", System.currentTimeMillis());
            // A stored 0 counts as absent, so both a missing and a zero timestamp mean the current
            // time.
            if (time == 0L) {
                time = System.currentTimeMillis();
            }
        } else {
            cityId = 0;
        }


        cityWeather = CityListManager.findCityById(cityId);

        if (cityWeather!=null) {


            final String playStoreUrl = WeatherAppBase.playStoreUrl;

            ArrayList daily = new ArrayList();
            ArrayList hourly = new ArrayList();

            loadPageItems(cityWeather, daily, hourly);


            ArrayList list = daily;
            // Hourly entries are used only if one of them covers time. An HourlyItem covers one
            // hour from its timestamp and any other entry one day, e.g. a 09:00 hourly entry
            // covers 09:00 up to 10:00.
            if (!hourly.isEmpty()) {
                for (int i = 0; i < hourly.size(); i++) {
                    ListEntry l = (ListEntry) hourly.get(i);
                    int duration = l instanceof HourlyItem ? 3600000 : 86400000;
                    if (l.getTimestamp() <= time && l.getTimestamp() + duration > time) {
                        list = hourly;
                        break;
                    }
                }
            }

            if (!list.isEmpty()) {
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    ListEntry item = (ListEntry) list.get(i);
                    // Only an exact timestamp match counts; a time inside an entry's span but not
                    // at its start gives index -1.
                    if (item.getTimestamp() == time) {
                        index = i;
                        break;
                    }
                }
                // Take the entries from 12 before to 61 after the matching one
                // (entries 0 to 72 when none matches), shifted to fit into the list.
                int start;
                int end;
                if (index == -1) {
                    end = 72;
                    start = 0;
                } else {
                    start = index - 12;
                    end = index + 61;
                }
                // e.g. with 100 entries and index 5, -7..66 shifts by 7 to 0..73. Index 95 gives
                // 83..156, shifted by -57 to 26..99. With fewer entries than the window both ends
                // are clamped, e.g. 30 entries and index -1 give 0..29.
                if (start < 0) {
                    int i = 0 - start;
                    start += i;
                    end = end + i;

                    if (end >= list.size()) {
                        end = list.size() - 1;
                    }
                } else if (end >= list.size()) {
                    int i = list.size() - 1 - end;
                    start += i;
                    end = end + i;
                    if (start < 0) {
                        start = 0;
                    }
                }
                // end is inclusive, so end - start is one below the number of entries added; it
                // only sets the initial capacity.
                pageItems = new ArrayList(end - start);
                for (int i = start; i <= end; i++) {
                    ListEntry item = (ListEntry) list.get(i);
                    pageItems.add(item);
                    // If several entries share the time, the last one wins.
                    if (item.getTimestamp() == time) {
                        pendingPosition = pageItems.size() - 1;
                    }
                }
            }
        }

        // pageItems stays null when the chosen list is empty. All three cases throw before any
        // view is touched.
        if (cityWeather == null || pageItems == null || pageItems.isEmpty()) {
            throw new DataNotAvailableException();
        }
        bindPageItems(cityWeather, pageItems);

        tabRecyclerView = recyclerView;
        viewPager = pager;

        recyclerView.setItemAnimator(null);
        tabRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off for the tab strip, the pager and its internal RecyclerView
        // (child 0), so their scrolls are not passed up to the app bar.
        tabRecyclerView.setNestedScrollingEnabled(false);
        viewPager.setNestedScrollingEnabled(false);
        viewPager.getChildAt(0).setNestedScrollingEnabled(false);


        pageAdapterHolder = new ItemViewPool( tabItemLayout,tabRecyclerView,10);

        tabAdapterHolder = new ItemViewPool( pageItemLayout,(ViewGroup) viewPager.getChildAt(0),5);


        viewPager.setAdapter(pagerAdapter);

        pagerAdapter.setItems(pageItems);




        tabRecyclerView.setupViewPager(viewPager);
        tabRecyclerView.setTabAdapter(tabListener);

        tabRecyclerView.setupAppBarLayout(appBarLayout);

        // Jump directly to the page containing the target timestamp.
        if (pendingPosition>0) {
            // false jumps without smooth scrolling. pendingPosition goes back to -1 once used.
            viewPager.setCurrentItem(pendingPosition, false); pendingPosition=-1;
        }viewPager.setOffscreenPageLimit(2);
    }

}
