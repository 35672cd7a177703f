package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.daily.CurrentWeatherFragment;
import app.daily.DailyListFragment;
import app.settings.click.RadioSettingsDialog;
import app.startup.AdsPurchaseManager;
import app.ui.BaseLoadingFragment;
import app.ui.handler.MultiTypeHandler;
import app.util.ClickGuard;
import app.weather.holder.AlertCardHolder;
import app.weather.holder.CurrentWeatherHolder;
import app.weather.holder.DailyForecastHolder;
import app.weather.holder.ForecastListController;
import app.weather.holder.JmaMapCardHolder;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.MainSunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.app.weather.weather_01.fragment.base_scene.RadarActivity;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import weather.scene.EarthquakeScene;
import weather.scene.JmaReportScene;
import weather.scene.VolcanoScene;

/**
 * Click listeners of the app in one class: kind picks the action and
 * the type target must have. Kind 1: the city search screen's folder button opens the folder
 * screen. Kind 2: the confirm button of the main activity's exit dialog closes the activity
 * (target the activity). Kind 9: the confirm button of a radio settings dialog closes it. Kind 13:
 * a tap on the main sun bridge replays its animation. Kind 14: the remove-ad button of a native
 * ad opens the VIP billing screen. Kind 20: the life index button of the current weather page.
 * Kind 21: the "more forecasts" bar of a main city page. Kinds 22 to 29: the "more" buttons of the
 * main page's cards (current weather, daily forecast, air quality, earthquake, JMA map, JMA
 * report, volcano earthquake, radar).
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The folder screen reads the selected folder from CitySearchActivityBase and
                // answers request 101 with the city picked there.
                if (!ClickGuard.isFastClick()) {
                    CitySearchActivityBase activity = (CitySearchActivityBase) target;
                    activity.startActivityForResult(new Intent(activity, activity.targetClass), 101);
                }
                return;
            }
            case 2:
                ((Activity) target).finish();
                return;
            case 9:
                ((RadioSettingsDialog) target).dismiss();
                return;
            case 13:
                // Like the sun bridge card's kind 0 listener, without a click guard.
                ((MainSunBridgeView) target).startAnim();
                return;
            case 14: {
                // target is the MultiTypeHandler that bound the button; its target is the layout,
                // shown on the main screen.
                if (!ClickGuard.isFastClick()) {
                    NativeAdsLayoutW1 layout = (NativeAdsLayoutW1) ((MultiTypeHandler) target).target;
                    ((MainActivity) layout.getContext()).showVipBilling();
                }
                return;
            }
            case 20: {
                if (!ClickGuard.isFastClick()) {
                    CurrentWeatherFragment fragment = (CurrentWeatherFragment) target;
                    WeatherActivityBase activity = (WeatherActivityBase) fragment.activity;
                    activity.showWithAd(activity.createLifeIndexScene(fragment.city.request.cityId));
                }
                return;
            }
            case 21: {
                // The bar does what pulling the list up past the threshold does
                // (SwipeRefreshConstrainLayout): the page shows all cards and scrolls on.
                if (!ClickGuard.isFastClick()) {
                    ForecastListController page = (ForecastListController) target;
                    page.screen.onLoadMoreRequested();
                    RecyclerView recyclerView = page.recyclerView;
                    recyclerView.scrollBy(0, (int) (recyclerView.getHeight() * 0.25F));
                    AdsPurchaseManager.showAdOrJump(page.screen.activity, null, true);
                }
                return;
            }
            case 22: {
                if (!ClickGuard.isFastClick()) {
                    CurrentWeatherHolder holder = (CurrentWeatherHolder) target;
                    MainActivity activity = holder.activity;
                    activity.showWithAd(activity.createCurrentFragment(holder.weather.request.cityId));
                }
                return;
            }
            case 23: {
                // Same as the hourly card's "more" button, with the daily list.
                if (!ClickGuard.isFastClick()) {
                    DailyForecastHolder holder = (DailyForecastHolder) target;
                    BaseLoadingFragment<MainActivity> fragment = new DailyListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("cityId", holder.weather.request.cityId);
                    fragment.bind(holder.activity, bundle);
                    holder.activity.scheduleFragment(fragment);
                }
                return;
            }
            case 26:
                if (!ClickGuard.isFastClick()) {
                    ((JmaMapCardHolder) target).mapView.openFullscreen();
                }
                return;
            case 24:
            case 25:
            case 27:
            case 28:
            case 29:
            default: {
                // The alert cards (AlertCardHolder): 24 air quality, 25 earthquake, 27 JMA report,
                // 28 volcano earthquake, any other kind (29) radar; all for the bound city.
                if (!ClickGuard.isFastClick()) {
                    AlertCardHolder holder = (AlertCardHolder) target;
                    MainActivity activity = holder.activity;
                    int cityId = holder.data2.city.id;
                    BaseLoadingFragment scene;
                    switch (kind) {
                        case 24:
                            scene = activity.createAirQualityScene(cityId);
                            break;
                        case 25:
                            scene = new EarthquakeScene();
                            break;
                        case 27:
                            scene = new JmaReportScene();
                            break;
                        case 28:
                            scene = new VolcanoScene();
                            break;
                        default:
                            activity.startActivity(new Intent(activity, RadarActivity.class).putExtra("cityId", cityId));
                            return;
                    }
                    if (kind != 24) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cityId", cityId);
                        scene.bind(activity, bundle);
                    }
                    activity.showWithAd(scene);
                }
                return;
            }
        }
    }
}
