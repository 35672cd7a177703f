package app.callback;

import android.location.Location;

import java.util.HashMap;
import java.util.HashSet;

import adcallback.AdLoadCallback;
import app.adapter.MultiTypeAdapter;
import app.daily.DailyListFragment;
import app.daily.DailyViewHolder;
import app.dispatch.CityManagementAdapter;
import app.dispatch.CityManagementFragment;
import app.dispatch.DispatchHolder;
import app.location.LocationFinder;
import app.location.LocationListener;
import app.location.LocationProvider;
import app.radar.LayerSelectionListener;
import app.radar.RadarLayerItem;
import app.radar.WebLayerHelper;
import app.startup.RadarLayerPresenter;
import app.ui.holder.ClickableViewHolder;
import app.ui.holder.OnItemClickListener;
import app.util.ClickGuard;
import app.weather.holder.HourlyForecastCard;
import app.weather.scene.LifeIndexAlertSceneHelper;
import data.AlertData;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import model.AlertInfo;
import model.EarthquakeInfo;
import model.HourlyItem;

/**
 * Several small callbacks and holders under one class, picked by kind; target is what a kind
 * works on.
 * <ul>
 * <li>0: view binding of the radar card; target is its _RadarWebView.</li>
 * <li>4: the model-loader cache of ModelLoaderRegistryHolder; target is an empty HashMap.</li>
 * <li>7: locate button of a city management row (target CityManagementAdapter).</li>
 * <li>8: callback that the data-source settings pass to AdsHelper.loadRewardedAd (target the
 * presenter's DispatchHolder).</li>
 * <li>10: daily list row (target DailyListFragment).</li>
 * <li>11: hour of the hourly card (target HourlyForecastCard).</li>
 * <li>13: alert list row (target the alert scene's MultiTypeAdapter).</li>
 * <li>16: volcano list row (target ThemeAdapter).</li>
 * <li>18: layer choice of the radar web page (target WebLayerHelper).</li>
 * <li>19: the set of life index text views that the scene animation shows and hides.</li>
 * <li>23: shared listener of the providers of a LocationFinder (target the finder).</li>
 * </ul>
 */
public final class LayerCallback implements OnItemClickListener, LayerSelectionListener, LocationListener, AdLoadCallback {

    public final int kind;
    public final Object target;
    /**
     * Kind 19 only: the text views; null for every other kind.
     */
    public final HashSet views;

    /**
     * A callback of the given kind acting on target.
     */
    public LayerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.views = null;
    }

    /**
     * Kind 4 gets an empty map as target, kind 19 an empty view set.
     */
    public LayerCallback(int kind) {
        this.kind = kind;
        this.target = kind == 4 ? new HashMap() : null;
        this.views = kind == 19 ? new HashSet() : null;
    }

    /**
     * Kind 0: binding of the radar card layout, whose root is the card's _HelperRootView.
     */
    public LayerCallback(_HelperRootView root, _RadarWebView webView) {
        this.kind = 0;
        this.target = webView;
        this.views = null;
    }

    // ---- row clicks ----

    /**
     * Fast repeated taps (ClickGuard) are dropped.
     * <ul>
     * <li>7: asks for location permission and service, with the in-app explanation, and marks
     * the request so the located city is shown once locating succeeds.</li>
     * <li>10: opens the daily details at the tapped day.</li>
     * <li>11: opens the hourly details at the tapped hour.</li>
     * <li>13: shows the details of the tapped alert or earthquake, animated.</li>
     * </ul>
     */
    @Override
    public final void onItemClick(ClickableViewHolder holder) {
        switch (kind) {
            case 7: {
                if (!ClickGuard.isFastClick()) {
                    CityManagementFragment fragment = ((CityManagementAdapter) target).fragment;
                    fragment.activity.ensureLocationEnabled(true, true);
                    // Set only after the request is issued, as the toolbar locate button does.
                    fragment.locationRequested = true;
                }
                break;
            }
            case 10: {
                if (!ClickGuard.isFastClick()) {
                    DailyListFragment fragment = (DailyListFragment) target;
                    AlertInfo day = (AlertInfo) holder.data;
                    WeatherActivityBase activity = (WeatherActivityBase) fragment.activity;
                    activity.showWithAd(activity.createDailyFragment(fragment.city.request.cityId, day.time));
                }
                break;
            }
            case 11: {
                if (!ClickGuard.isFastClick()) {
                    HourlyForecastCard card = (HourlyForecastCard) target;
                    // ForecastItemAdapter stores the bound hour in holder.data.
                    HourlyItem hour = (HourlyItem) holder.data;
                    WeatherActivityBase activity = card.activity;
                    activity.showWithAd(activity.createHourlyFragment(card.weatherData.request.cityId, hour.time));
                }
                break;
            }
            case 13: {
                if (!ClickGuard.isFastClick()) {
                    LifeIndexAlertSceneHelper helper = (LifeIndexAlertSceneHelper) ((MultiTypeAdapter) target).data;
                    // MultiTypeAdapter stores the bound item in holder.data.
                    Object item = holder.data;
                    if (item instanceof AlertData) {
                        helper.showAlertDetail((AlertData) item, true);
                    } else if (item instanceof EarthquakeInfo) {
                        helper.showEarthquake((EarthquakeInfo) item, true);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    // ---- kind 18: radar layer ----

    /**
     * Clicks the page's layer button at the layer's index and saves its type as the chosen
     * layer, so a reload shows the same layer.
     */
    @Override
    public final void onLayerSelected(RadarLayerItem layer) {
        WebLayerHelper helper = (WebLayerHelper) target;
        WebLayerHelper.saveLayer(layer.key);
        // The buttons are hidden by injectPageScripts, but still take a scripted click.
        helper.runScript("javascript:(function(){var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');layerItems[" + layer.index + "].click();})();");
    }

    // ---- kind 8: rewarded video of the data-source row ----

    /**
     * The loading popup (a RadarLayerPresenter) that target, its click listener, stands for.
     */
    private RadarLayerPresenter presenter() {
        return (RadarLayerPresenter) ((DispatchHolder) target).target;
    }

    /**
     * The result is wanted while the loading popup is shown and was not cancelled with its close
     * button.
     */
    @Override
    public final boolean isActive() {
        RadarLayerPresenter presenter = presenter();
        return presenter.active && !presenter.dialogShown;
    }

    /**
     * The video has loaded: the popup's click listener closes the popup and shows the video.
     */
    @Override
    public final void onLoaded(Object ad) {
        ((DispatchHolder) target).showRewardedAd(ad);
    }

    /**
     * The video was closed: a reward it earned applies the ticked source (RadarPresenter).
     */
    @Override
    public final void onClosed() {
        presenter().presenter.onAdDismissed();
    }

    /**
     * No provider had a video: the popup's click listener closes the popup and applies the ticked
     * source without one.
     */
    @Override
    public final void onFailed(String errCode) {
        ((DispatchHolder) target).showRewardedAd(null);
    }

    // ---- kind 23: providers of a LocationFinder ----

    /**
     * Records the provider's fix and lets the finder decide whether to deliver.
     */
    @Override
    public final void onLocationChanged(LocationProvider provider, Location location) {
        LocationFinder finder = (LocationFinder) target;
        synchronized (finder) {
            finder.lastLocations.put(provider, location);
        }
        LocationFinder.checkAndDeliver(finder);
    }

    /**
     * The provider finished without a fix (no permission, disabled or timed out): it counts as
     * failed, and the finder decides whether to deliver.
     */
    @Override
    public final void onProviderReady(LocationProvider provider) {
        LocationFinder finder = (LocationFinder) target;
        synchronized (finder) {
            finder.failedProviders.add(provider);
        }
        LocationFinder.checkAndDeliver(finder);
    }
}
