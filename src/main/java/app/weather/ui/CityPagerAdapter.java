/*
 * Feeds a ViewPager one page per city in items, where each page object is a ForecastListController
 * that wraps an inflated page layout. Controllers are recycled rather than rebuilt: the
 * constructor pre-builds a few, destroyItem returns a detached one to pool, and instantiateItem
 * takes one, rebinds it to the city at its position and registers its listeners. When the pool is
 * empty, instantiateItem holds the pool lock, runs createPage through WeatherAppBase.logger, and
 * waits on pool until createPage adds a controller and calls notify.
 */
package app.weather.ui;

import androidx.viewbinding.ViewBindings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.ScreenBinding;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.startup.AdsPurchaseManager;
import app.city.StringIds;
import app.weather.holder.ForecastListController;
import app.weather.holder.MainFragment;
import app.weather.holder.WeatherIconAnimator;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class CityPagerAdapter extends PagerAdapter {

    public final MainFragment owner;

    public final ViewPager pager;

    /**
     * Controllers currently added to the pager; instantiateItem adds them and destroyItem removes
     * them.
     */
    public final HashSet<ForecastListController> attachedPages = new HashSet<>();

    // Pages ready to be attached; filled by createPage() and by destroyItem()
    public final ArrayList<ForecastListController> pool = new ArrayList<>();

    /**
     * Cities in page order; its size is the page count, and index i is the city shown at pager
     * position i.
     */
    public final ArrayList<CityDataManager> items = new ArrayList<>();

    public CityPagerAdapter(MainFragment fragment, ViewPager pager) {
        this.owner = fragment;
        this.pager = pager;
        int n = CityListManager.getCityCount();
        // Pre-builds one to four pages: 0 cities gives one page, 2 cities gives two, 7 cities
        // gives four; instantiateItem creates more on demand.
        int p = Math.min(Math.max(n, 1), 4);
        for (int i = 0; i < p; i++) createPage();
    }

    public final CityDataManager getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page object is a controller, so a view belongs to it exactly when it is that
        // controller's root view.
        return view == (View) ((ForecastListController) object).rootView;
    }

    @Override
    public final String getPageTitle(int position) {
        CityDataManager city = getItem(position);
        // A city with an empty name gets the w_CurrentWeather_title string instead.
        if (TextUtils.isEmpty(city.request.name)) {
            return owner.getString(StringIds.w_CurrentWeather_title);
        }
        return city.request.name;
    }

    @Override
    public final void destroyItem(ViewGroup pager, int position, Object object) {
        ForecastListController c = (ForecastListController) object;
        // The controller is detached from its city before its view leaves the pager and it goes
        // back to the pool.
        c.unbind();
        attachedPages.remove(c);
        int flag = WeatherMainFragment.NO_STATE;
        pager.removeView((View) c.rootView);
        // notify wakes an instantiateItem call that is waiting for a free controller.
        synchronized (pool) {
            pool.add(c);
            pool.notify();
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        ForecastListController c = (ForecastListController) object;
        int i = 0;
        while (i < items.size()) {
            CityDataManager city = items.get(i);
            // A page keeps its position only if the same city object is still at the index it was
            // bound to; if the city bound at index 1 moves to index 0, no index matches, and
            // POSITION_NONE makes the pager destroy and re-create that page.
            if (city == c.location && c.lastIndex == i) {
                return i;
            }
            ++i;
        }

        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        ForecastListController c;

        synchronized (pool) {
            if (pool.isEmpty()) {
                // No page left: build one and wait until it has been added to the pool
                System.nanoTime();
                WeatherAppBase.logger.execute(() -> createPage());

                try {
                    // wait releases the pool monitor, which createPage must acquire before it can
                    // add its controller and call notify.
                    pool.wait();
                } catch (InterruptedException ignored) {
                }

                int flag = WeatherMainFragment.NO_STATE;
                System.nanoTime();
            }

            int n = pool.size();
            // Takes the last controller in the list, which is the one most recently created or
            // returned by destroyItem.
            c = pool.remove(n - 1);
        }

        pager.addView((View) c.rootView);

        if (attachedPages.contains(c)) {
            String url = WeatherAppBase.playStoreUrl;
        }

        attachedPages.add(c);

        CityDataManager city = getItem(position);
        CityDataManager previous = c.location;

        boolean flag3;
        // A controller that showed a different city is scrolled back to the top after rebinding;
        // one reused for the same city keeps its scroll position.
        if (previous != city) {
            Objects.toString(previous);
            Objects.toString(city);
            flag3 = true;
        } else {
            Objects.toString(city);
            flag3 = false;
        }

        // Records the index and city that getItemPosition later compares against.
        c.lastIndex = position;
        c.location = city;
        // Registers the controller with the city, the city task's LiveData and unit settings, then
        // refreshes its astro, nearby-place and list content.
        city.addCallback(c.scrollRunnable);
        c.location.cityTask.liveData.observeForever(c.observer);

        c.updateAstroInfo();
        c.updateNearbyPlace();
        UnitSettings.addListener(c.layoutListener);
        c.rebuildItems();

        if (flag3) {
            c.recyclerView.scrollToPosition(0);
        }

        AdsStateListener listener = c.dataChangeListener;
        AdsPurchaseManager.observers.add(listener);
        WeatherIconAnimator anim = c.animator;

        // The icon animation is switched on once per binding: a running animator restarts its
        // spin, and otherwise progress is reset to 0.
        if (!anim.active) {
            anim.active = true;

            if (anim.running) {
                anim.spinAnimator.start();
            } else {
                anim.applyProgress(0.0f, 0.0f);
            }
        }

        // A second observer goes on the same LiveData, and the preview button is hidden on every
        // bound page.
        c.location.cityTask.liveData.observeForever(c.adapterListener);
        ((ConstraintLayout) c.binding.previewButton).setVisibility(View.GONE);
        int flag = WeatherMainFragment.NO_STATE;

        return c;
    }

    /**
     * Inflates one page without attaching it and checks each required child view. A missing view
     * makes NPECheck throw, so the returns after it are never reached and nothing enters the pool.
     */
    public final void createPage() {
        MainFragment owner = this.owner;
        LayoutInflater inflater = owner.inflater;
        View view = inflater.inflate(LayoutIds.fragment_main_page, pager, false);
        int id = ViewIds.fg_main_page_div_drag_up;
        ConstraintLayout dragUpDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

        if (dragUpDiv == null) {
            NPECheck(view, id);
            return;
        }

        id = ViewIds.fg_main_page_iv_drag_up;

        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) {
            NPECheck(view, id);
            return;
        }

        id = ViewIds.fg_main_page_RecyclerView;

        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, id);

        if (rv == null) {
            NPECheck(view, id);
            return;
        }

        // The inflated root must itself be a SwipeRefreshConstrainLayout; it fills two slots of
        // the ScreenBinding.
        SwipeRefreshConstrainLayout root = (SwipeRefreshConstrainLayout) view;

        id = ViewIds.fg_main_page_tv_drag_up;

        if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) == null) {
            NPECheck(view, id);
            return;
        }

        id = ViewIds.fg_weather_btn_preview;

        ConstraintLayout previewButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (previewButton == null) {
            NPECheck(view, id);
            return;
        }

        id = ViewIds.fg_weather_div_loading;

        ConstraintLayout loadingDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

        if (loadingDiv == null) {
            NPECheck(view, id);
            return;
        }

        id = ViewIds.fg_weather_iv_loading;

        CachedImageView loadingImage = (CachedImageView) ViewBindings.findChildViewById(view, id);
        if (loadingImage == null) {
            NPECheck(view, id);
            return;
        }

        id = ViewIds.fg_weather_tv_loading;

        FontScaleTextView loadingText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);

        if (loadingText == null) {
            NPECheck(view, id);
            return;
        }

        ScreenBinding binding = new ScreenBinding(root, dragUpDiv, rv, root, previewButton, loadingDiv, loadingImage,
                loadingText);
        ForecastListController c = new ForecastListController(binding, (WeatherActivityBase) owner.activity, owner);

        synchronized (pool) {
            pool.add(c);
            // Wakes an instantiateItem call that is waiting on an empty pool.
            pool.notify();
            int flag = WeatherMainFragment.NO_STATE;
        }
    }

    private void NPECheck(View view, int id) {
        // Puts the resource name of the missing id into the message and always throws, so callers
        // never continue past it.
        String res = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }
}
