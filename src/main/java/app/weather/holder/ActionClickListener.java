/*
 * Routes a click to one of several behaviours, chosen by an integer action code fixed at
 * construction. The target is cast to whatever type that code expects. Most branches first check
 * ClickGuard, or WebClickGuard for the web-view reload, and do nothing on a repeated click. The
 * two dismiss branches and the two item-listener branches act on every click. The branches open
 * dialogs, bind and schedule fragments, save a theme choice, or forward the click to a holder's
 * item listener.
 */
package app.weather.holder;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.BaseLoadingFragment;
import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.fragment.settings.ThemeSettingsItem;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import app.ui.dialog.WindForceDialog;
import app.ui.holder.ClickableViewHolder;
import app.daily.HourlyForecastFragment;
import settings.SettingItem;
import app.prefs.DisplaySettings;
import app.radar.LayerDialog;
import app.radar.RadarDialog;
import app.list.ReportHolder;
import app.settings.ui.SettingsFragment;
import app.settings.ui.ThemeSettingsFragment;
import dialog.BaseDialog;
import web.WebClickGuard;

/**
 * Generic click listener used by various holders.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its concrete type depends on action. A mismatched pair is not detected here and fails with
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * The target comes first and the action code second, and the pair is stored without any check.
     */
    public ActionClickListener(Object t, int action) {
        this.action = action;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1: {
                if (!ClickGuard.isDoubleClick()) {
                    new WindForceDialog(((WindCard) target).activity, 0).showDialog();
                }
                break;
            }
            case 3: {
                if (!ClickGuard.isDoubleClick()) {
                    int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                    ((MainActivity) ((SettingsFragment) target).activity).showVipBilling();
                }
                break;
            }
            case 6: {
                // This reload is gated by WebClickGuard rather than ClickGuard.
                if (!WebClickGuard.isDoubleClick()) {
                    _JmaReportWebView holder = (_JmaReportWebView) target;
                    holder.reload();
                }
                break;
            }
            case 7: {
                LayerDialog holder = (LayerDialog) target;
                holder.dismiss();
                break;
            }
            case 8: {
                RadarDialog holder = (RadarDialog) target;
                holder.dismiss();
                break;
            }
            case 10: {
                ReportHolder holder = (ReportHolder) target;
                // Forwards only when a listener is set and the holder reports a non-negative
                // adapter position; otherwise the click is dropped.
                if (holder.listener != null && holder.getAdapterPosition() >= 0) {
                    holder.listener.onItemClick(holder);
                }
                break;
            }
            case 11: {
                if (!ClickGuard.isDoubleClick()) {
                    ((BaseLoadingFragment<?>) target).activity.onBackPressed();
                }
                break;
            }
            case 12: {
                if (!ClickGuard.isDoubleClick()) {
                    BaseDialog dialog = ((BaseDialog) target);
                    // Only an active dialog is torn down, and an inactive one ignores the click.
                    // When a request manager exists, its q() runs before dismiss.
                    if (dialog.active) {
                        com.bumptech.glide.c_2 glideRequest = dialog.requestManager;
                        if (glideRequest != null) {
                            glideRequest.q();
                        }
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 0: {
                if (!ClickGuard.isDoubleClick()) {
                    BaseLoadingFragment<MainActivity> fragment = new HourlyForecastFragment();
                    Bundle bundle = new Bundle();
                    HourlyForecastCard card = (HourlyForecastCard) target;
                    // The city id goes into the bundle under "cityId", and the fragment is bound
                    // to the card's activity before that activity schedules it.
                    bundle.putInt("cityId", card.weatherData.city.id);
                    MainActivity activity = card.activity;
                    fragment.bind(activity, bundle);
                    activity.scheduleFragment(fragment);
                }
                break;
            }
            case 2: {
                if (!ClickGuard.isDoubleClick()) {
                    ((SettingItem) target).open();
                }
                break;
            }
            case 4: {
                if (!ClickGuard.isDoubleClick()) {
                    ThemeSettingsFragment fragment = (ThemeSettingsFragment) target;
                    // Stores the ViewPager2 page index itself as the theme mode, so page 2 saves
                    // mode 2. Only after that does it return to the main screen.
                    DisplaySettings.setThemeMode(((ViewPager2)fragment.binding.e_3).getCurrentItem());
                    ((WeatherActivityBase) fragment.activity).showMain();
                }
                break;
            }
            case 5: {
                if (!ClickGuard.isDoubleClick()) {
                    BaseLoadingFragment item = new ThemeSettingsFragment();
                    ThemeSettingsItem themeSettingsItem = (ThemeSettingsItem) target;
                    // Unlike the hourly forecast branch, this fragment is bound with a null
                    // bundle.
                    item.bind(themeSettingsItem.mActivity, null);
                    themeSettingsItem.mActivity.scheduleFragment(item);
                }
                break;
            }
            default: {
                // Any code without its own case, such as 9 or 13, treats the target as a
                // ClickableViewHolder and forwards the click with the same checks as case 10.
                ClickableViewHolder holder = (ClickableViewHolder) target;
                if (holder.listener != null && holder.getAdapterPosition() >= 0) {
                    holder.listener.onItemClick(holder);
                }
                break;
            }
        }
    }
}
