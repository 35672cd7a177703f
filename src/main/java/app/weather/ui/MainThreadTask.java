package app.weather.ui;

import android.text.Editable;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.adapter.ViewPager2IndicatorDriver;
import app.city.StringIds;
import app.city.WeatherContext;
import app.settings.click.DailyPushTimeDialog;
import app.settings.click.RadioSettingsDialog;
import city.LocationState;
import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;

/**
 * Small Runnables of the app in one class: kind picks the job and the
 * type target must have. 7 pager indicator, 12 clock tick, 15 city manager locate spinner, 16
 * online city search, 17 first show of a details pager, 18 failed map place lookup, 19 queued
 * navigation, 24 overlay permission answer of the daily push dialog, 25 end of a radio dialog's
 * pending close, 26 pull-to-refresh of the main screen (MainActivity.refreshRunnable).
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // The page indicator's last requested position is applied to the pager; the time
                // is kept so that changes in the next 100 ms are merged into one.
                ViewPager2IndicatorDriver driver = (ViewPager2IndicatorDriver) target;
                driver.lastChangeTime = System.currentTimeMillis();
                if (driver.viewPager != null && driver.viewPager.getCurrentItem() != driver.lastPosition) {
                    driver.viewPager.setCurrentItem(driver.lastPosition, true);
                }
                return;
            }
            case 12: {
                // The clock shows the current time and ticks again at the next whole second while
                // it is attached; a pending tick is dropped first so only one chain runs.
                ClockTextView clock = (ClockTextView) target;
                String text = clock.simpleDateFormat.format(new Date());
                if (!text.equals(clock.currentText)) {
                    clock.currentText = text;
                    clock.setText(text);
                }
                clock.removeCallbacks(this);
                if (clock.isAttachedToWindow()) {
                    clock.postUpdateTextRunnable();
                }
                return;
            }
            case 15: {
                // Posted on every locating status change (FragmentObserver): the second icon
                // spins while locating (status 1 or 2) and stops otherwise.
                CityManagerFragmentBase fragment = (CityManagerFragmentBase) target;
                Integer status = (Integer) LocationState.status.current();
                int state = status == null ? 0 : status;
                if (state == 1 || state == 2) {
                    if (!fragment.shimmerAnimator.isStarted()) {
                        fragment.shimmerAnimator.start();
                    }
                } else {
                    fragment.shimmerAnimator.cancel();
                }
                return;
            }
            case 16: {
                // The typed query is searched on the executor by androidx.work.f0_2's default kind:
                // by name online (CitySearchTask mode 0) and among the popular cities (mode 1) at
                // once, popular cities first. The merged list goes to searchCallback, which shows
                // it only while savedText still holds this query; an empty list shows the "no
                // result" toast there.
                final CitySearchActivity activity = ((SearchEditorActionListener) target).activity;
                Editable text = activity.searchInput.getText();
                final String query = text == null ? "" : text.toString().trim();
                if (activity.isFinishing() || query.isEmpty()) {
                    return;
                }
                activity.savedText = query;
                activity.hideKeyboard();
                activity.showLoadingMessage(activity.getString(StringIds.w_common_loading));
                WeatherContext.executor.execute(new androidx.work.f0_2(29, new WeakReference<>(activity.searchCallback), query));
                return;
            }
            case 17: {
                // Runs once, a second after the pager is first shown: the data the pages are
                // built from (type 8, hourly items and days) is refreshed when it is stale.
                WeatherPagerFragment fragment = (WeatherPagerFragment) target;
                fragment.firstLoad = false;
                if (fragment.cityWeather != null) {
                    int stale = fragment.cityWeather.resolveFlags(8);
                    if (stale != 0) {
                        fragment.cityWeather.dispatchUpdate(stale);
                    }
                }
                return;
            }
            case 18: {
                // No city at the picked point: as a failed update (androidx.work.f0_2 kind 8),
                // the loading message closes and a toast tells the user.
                PlaceLookupTask task = (PlaceLookupTask) target;
                MapSearchHolder holder = (MapSearchHolder) task.listenerRef.get();
                if (holder != null && !task.cancelled) {
                    MapSearchActivity activity = holder.activity;
                    activity.weatherLoader.dismiss();
                    Toast.makeText(activity, StringIds.w_common_update_data_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 19:
                // The activity replays the navigation queued by scheduleFragment.
                ((WeatherActivityBase) target).flushPendingActions();
                return;
            case 24: {
                // Back from the overlay permission page: with the permission the chosen time is
                // saved and the dialog closes; without it the permission panel stays.
                DailyPushTimeDialog dialog = (DailyPushTimeDialog) target;
                if (dialog.settingsItem.mActivity.hasOverlayPermission()) {
                    DailyPushTimeDialog.saveSelectedTime(dialog);
                }
                return;
            }
            case 25: {
                // The dialog's pending close ends: it is no longer the item's dialog and closes.
                RadioSettingsDialog dialog = (RadioSettingsDialog) target;
                dialog.animating = false;
                if (dialog.settingsItem.mRadioDialog == dialog) {
                    dialog.settingsItem.mRadioDialog = null;
                }
                dialog.dismiss();
                return;
            }
            case 26: {
                // Posted a second after a pull past the threshold: every data type (8 through
                // 512) of the city the main screen shows is updated. Each type's FlagTask reports
                // its state (1 updating, 3, 4, or 5 when still up to date); the city page shows
                // the forecasts' state in its status bar (CityStateObserver).
                WeatherMainFragment main = ((WeatherActivityBase) target).mainFragment;
                if (main != null && main.viewPager != null && main.adapter != null) {
                    int position = main.viewPager.getCurrentItem();
                    if (position >= 0 && position < main.adapter.items.size()) {
                        main.adapter.getItem(position).dispatchUpdate(1016);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
