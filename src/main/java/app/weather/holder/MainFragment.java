/*
 * Builds and drives the weather screen: a ViewPager with one page per city, a toolbar whose
 * buttons open other screens, and card holders shared by all pages. createContentView binds the
 * layout and creates one MainHolderProvider per card type. It then wires the pager, adapter,
 * observer and page listener, attaches MainClickListener instances, and posts deferred start-up
 * work to the main looper. Scroll progress reaches the activity's background blur through
 * applyScrollEffect, and putCityData keeps the activity's per-page day flags and background scene
 * in step with the data. The ads listener is registered in onShow and removed in onHide.
 */
package app.weather.holder;

import androidx.viewbinding.ViewBindings;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import model.AlertInfo;
import model.HourlyItem;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.city.CityListManager;
import app.runner.TaskRunner;
import app.startup.AdsPurchaseManager;
import app.startup.WeatherUtils;
import app.ui.BaseFrameLayout;
import app.weather.animation.FragmentMainBinding;
import app.weather.ui.AdsStateListener;
import app.weather.ui.CityPagerAdapter;
import app.weather.ui.IndexHolder;
import app.weather.ui.MainHolderProvider;
import app.weather.ui.PageChangeListener;
import app.weather.ui.WeatherMainFragment;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.PicBackgroundLomoView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import fenvaro.lib.weather.remote_view.ui.cos_view.PagerObserver;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.CompassNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

import java.util.ArrayList;

public class MainFragment extends WeatherMainFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * One instance for the fragment's lifetime, so the remove in onHide finds the same object the
     * add in onShow inserted.
     */
    public final AdsStateListener adsListener = new AdsStateListener(this, 3);
    /**
     * Null until createContentView succeeds; onStart checks it, but the other methods that read it
     * assume the view exists.
     */
    public FragmentMainBinding binding;
    public boolean firstShow = true;
    /**
     * One MainHolderProvider per card view type, shared by every city page.
     */
    public final SparseArray holders = new SparseArray();
    /**
     * Off until the user pulls past the first card; until then each page lists only the top card.
     */
    public boolean showExtraItems;
    /**
     * The update status of the shown city page; a pull to refresh shows it
     * (SwipeRefreshConstrainLayout).
     */
    public final RefreshIndicator refreshIndicator = new RefreshIndicator(this);

    @Override
    public final void onShow() {
        super.onShow();
        // Registers on every show; onHide undoes it, so the two calls must stay paired.
        AdsPurchaseManager.observers.add(this.adsListener);
    }

    /**
     * Looks up each required child by id in a fixed order, thirteen lookups in all. The first one
     * that is missing ends the chain and falls through to the exception below, with id still
     * holding that view's id. Once every lookup succeeds, the binding is built and the rest of the
     * screen is set up before the root is returned.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout baseFrameLayout) {
        View view = inflater.inflate(LayoutIds.fragment_main, baseFrameLayout, false);
        int id = ViewIds.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewBindings.findChildViewById(view, id);
        if (bannerAdsLayout != null) {
            id = ViewIds.FitsNavigationBarView;
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewBindings.findChildViewById(view, id);
            if (fitsNavigationBarView != null) {
                id = ViewIds.FitsStatusBarView;
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewBindings.findChildViewById(view, id);
                if (fitsStatusBarView != null) {
                    id = ViewIds.fg_main_iv_alert;
                    CachedImageView cachedImageView = (CachedImageView) ViewBindings.findChildViewById(view, id);
                    if (cachedImageView != null) {
                        id = ViewIds.fg_main_iv_menu;
                        CachedImageView cachedImageView2 = (CachedImageView) ViewBindings.findChildViewById(view, id);
                        if (cachedImageView2 != null) {
                            id = ViewIds.fg_main_iv_settings;
                            CachedImageView cachedImageView3 = (CachedImageView) ViewBindings.findChildViewById(view, id);
                            if (cachedImageView3 != null) {
                                id = ViewIds.fg_main_iv_widget;
                                CachedImageView cachedImageView4 = (CachedImageView) ViewBindings.findChildViewById(view, id);
                                if (cachedImageView4 != null) {
                                    id = ViewIds.fg_main_MainAcNavigatorView;
                                    CompassNavigatorView compassNavigatorView = (CompassNavigatorView) ViewBindings.findChildViewById(view, id);
                                    if (compassNavigatorView != null) {
                                        id = ViewIds.fg_main_toolbar_Barrier;
                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                        if (barrier != null) {
                                            id = ViewIds.fg_weather_ViewPager;
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                            if (viewPager != null) {
                                                id = ViewIds.toolbar;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout != null) {
                                                    id = ViewIds.toolbar_iv_location;
                                                    CachedImageView cachedImageView5 = (CachedImageView) ViewBindings.findChildViewById(view, id);
                                                    if (cachedImageView5 != null) {
                                                        id = ViewIds.toolbar_tv_city_name;
                                                        MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(view, id);
                                                        if (marqueeTextView != null) {
                                                            this.binding = new FragmentMainBinding((ConstraintLayout) view, bannerAdsLayout, cachedImageView, cachedImageView2, cachedImageView3, cachedImageView4, compassNavigatorView, viewPager, constraintLayout, cachedImageView5, marqueeTextView);
                                                            // Card type keys, one IndexHolder each; the loop
                                                            // below turns each distinct key into one
                                                            // MainHolderProvider.
                                                            ArrayList list = new ArrayList();
                                                            list.add(new IndexHolder(1));
                                                            list.add(new IndexHolder(2));
                                                            list.add(new IndexHolder(-2));
                                                            list.add(new IndexHolder(3));
                                                            list.add(new IndexHolder(4));
                                                            list.add(new IndexHolder(5));
                                                            list.add(new IndexHolder(6));
                                                            list.add(new IndexHolder(7));
                                                            list.add(new IndexHolder(8));
                                                            list.add(new IndexHolder(11));
                                                            list.add(new IndexHolder(13));
                                                            list.add(new IndexHolder(12));
                                                            list.add(new IndexHolder(10));
                                                            list.add(new IndexHolder(-1));
                                                            // The inherited pager and inflater fields are set
                                                            // here, before the providers that receive this
                                                            // fragment and the inflater are created.
                                                            this.viewPager = (ViewPager) this.binding.viewPager;
                                                            this.inflater = ((WeatherActivityBase) this.activity).getLayoutInflater();
                                                            // One vertical RecyclerView (orientation 1) is
                                                            // created here and handed to every provider; it is
                                                            // not added to the layout in this method.
                                                            RecyclerView recyclerView = new RecyclerView(this.activity);
                                                            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                                                            int size = list.size();
                                                            for (int position = 0; position < size; position++) {
                                                                int cityCount;
                                                                int type = ((IndexHolder) list.get(position)).index;
                                                                // indexOfKey is negative for a key not yet in
                                                                // holders, so a repeated type would keep the first
                                                                // provider instead of replacing it.
                                                                if (this.holders.indexOfKey(type) < 0) {
                                                                    // Only the first entry, type 1, gets a count other
                                                                    // than 1: the number of cities capped at 3, so 5
                                                                    // cities give 3, 2 cities give 2 and none give 0.
                                                                    if (position == 0) {
                                                                        cityCount = Math.min(CityListManager.getCityCount(), 3);
                                                                    } else {
                                                                        cityCount = 1;
                                                                    }
                                                                    this.holders.put(type, new MainHolderProvider(this, this.inflater, recyclerView, type, cityCount));
                                                                }
                                                            }
                                                            this.viewPager.setOffscreenPageLimit(0);
                                                            this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
                                                            this.adapter = new CityPagerAdapter(this, this.viewPager);
                                                            // The observer is registered before setAdapter, so
                                                            // it is already attached when the pager first reads
                                                            // the adapter.
                                                            PagerObserver observer = new PagerObserver(this, 2);
                                                            this.adapter.registerDataSetObserver(observer);
                                                            this.viewPager.setAdapter(this.adapter);
                                                            // Posted rather than run directly, so it runs after
                                                            // createContentView has returned and the pager and
                                                            // adapter exist.
                                                            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 12));
                                                            ((CachedImageView) this.binding.menuButton).setOnClickListener(new MainClickListener(this, 0));
                                                            ((CachedImageView) this.binding.settingsButton).setOnClickListener(new MainClickListener(this, 1));
                                                            ((CachedImageView) this.binding.widgetButton).setOnClickListener(new MainClickListener(this, 2));
                                                            ((CachedImageView) this.binding.alertButton).setOnClickListener(new MainClickListener(this, 3));
                                                            FragmentMainBinding mainBinding = this.binding;
                                                            ((CompassNavigatorView) mainBinding.navigator).setupWithViewPager((ViewPager) mainBinding.viewPager);
                                                            // The lomo background is optional on the activity;
                                                            // when present it is given the toolbar.
                                                            PicBackgroundLomoView picBackgroundLomoView = ((MainActivity) this.activity).lomoBackgroundView;
                                                            if (picBackgroundLomoView != null) {
                                                                picBackgroundLomoView.setToolbar((ConstraintLayout) this.binding.toolbar);
                                                            }
                                                            // Icons animate only on API 24 or newer with a
                                                            // device tier of 2 or more; in every other case the
                                                            // flag stays false.
                                                            boolean iconsAnimated = false;
                                                            if (Build.VERSION.SDK_INT >= 24) {
                                                                try {
                                                                    if (WeatherUtils.getDeviceTier(this.activity) >= 2) {
                                                                        iconsAnimated = true;
                                                                    }
                                                                } catch (Throwable e) {
                                                                    // Icons stay static when the device tier can't be read.
                                                                }
                                                            }
                                                            // Posted so the start or stop call runs after this
                                                            // method returns, whichever value the flag has.
                                                            new Handler(Looper.getMainLooper()).post(new IconStartRunnable(iconsAnimated));
                                                            String appUrl = WeatherAppBase.playStoreUrl;
                                                            ((MarqueeTextView) this.binding.titleView).setOnClickListener(new MainClickListener(this, 4));
                                                            CityListManager.waitForReload();
                                                            return this.binding.root;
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
        // Reached only when a lookup above returned null; id is the last id tried, so
        // getResourceName names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onHide() {
        super.onHide();
        // Balances the add in onShow, so the listener is registered only while the fragment is
        // shown.
        AdsPurchaseManager.observers.remove(this.adsListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        FragmentMainBinding mainBinding = this.binding;
        // binding is null until createContentView has run; the widget icon is picked again on each
        // start from the current theme state.
        if (mainBinding != null) {
            ((CachedImageView) mainBinding.widgetButton).setImageResource(PicBackgroundView.changedTheme() ? DrawableIds.ic_ac_main_toolbar_widgets : DrawableIds.ic_ac_main_toolbar_widgets_new);
        }
    }

    @Override
    public final _LifecycleAdsView getAdsView() {
        // This fragment supplies no lifecycle ads view.
        return null;
    }

    /**
     * Maps the scroll value f to a blur level of 2.5 f minus 0.25, clamped to 0..1: f up to 0.1
     * gives 0, f of 0.3 gives 0.5, and f of 0.5 or more gives 1.
     */
    @Override
    public final void applyScrollEffect(float f) {
        MainActivity mainActivity = (MainActivity) this.activity;
        f = 1.25f * (f * 2.0f) - 0.25f;
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        // The level is stored on the activity even before the splash is shown; the background
        // views are only updated once it has been.
        mainActivity.backgroundAlpha = f;
        if (mainActivity.splashShown) {
            mainActivity.backgroundView.setBlur(f, false);
            // The lomo view may be null, as in createContentView.
            if (mainActivity.lomoBackgroundView != null) {
                mainActivity.lomoBackgroundView.setScrollSch(f);
            }
        }
    }

    /**
     * The navigator is GONE (8) with an empty list and VISIBLE (0) otherwise. With the pages in
     * place, a city that the start intent asked for is shown.
     */
    @Override
    public final void updateNavigator(ArrayList arrayList) {
        ((CompassNavigatorView) this.binding.navigator).setVisibility(arrayList.isEmpty() ? 8 : 0);
        selectPendingCity();
    }

    @Override
    public final void putCityData(int position, HourlyItem hourlyItem, AlertInfo alertInfo) {
        // After the parent handles the data, the page's day flag is saved, with a missing hourly
        // item counted as day, and the background gets the scene for that page.
        super.putCityData(position, hourlyItem, alertInfo);
        ((MainActivity) this.activity).pageStates.put(position, hourlyItem == null || hourlyItem.isDay);
        ((MainActivity) this.activity).backgroundView.setSceneKeywordByHourlyWeatherData(position, hourlyItem);
    }

    /**
     * Pulling up past the first card shows the other cards on every bound city page.
     */
    public final void onLoadMoreRequested() {
        // Only the first request rebuilds pages; later calls return at once because nothing here
        // resets the flag.
        if (showExtraItems) {
            return;
        }
        showExtraItems = true;
        // Only pages currently in adapter.attachedPages are rebuilt.
        for (ForecastListController page : adapter.attachedPages) {
            page.rebuildItems();
        }
    }

    /**
     * The alert button is GONE (8) for null and VISIBLE (0) for any other object.
     */
    public final void setIconVisible(Object obj) {
        ((CachedImageView) this.binding.alertButton).setVisibility(obj == null ? 8 : 0);
    }
}
