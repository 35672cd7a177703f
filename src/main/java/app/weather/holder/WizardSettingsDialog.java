/*
 * Presents a settings dialog with rows for temperature, wind, precipitation, time format and
 * notifications, plus two preset buttons for metric and English units. The constructor checks that
 * every required child exists, builds the binding and wires the buttons. It then calls
 * setupOptions to build the rows and refreshSelections to highlight the preset that matches the
 * current UnitSettings. While shown, the dialog is registered as a unit listener and a
 * notification listener, and it unregisters both on dismiss. Preset highlighting is animated only
 * when a button's state changes, and that state is tracked in corS and enS.
 */
package app.weather.holder;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.runner.TaskRunner;
import app.task.SettingsChangeRouter;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map.FullscreenClickListener;

import dialog.BaseDialog;

import settings.SettingItem;

import wizard.WizardSettingsBinding;

public final class WizardSettingsDialog extends BaseDialog {

    public final WizardSettingsBinding binding;
    /**
     * These hold the last applied selection of the metric and English buttons; because they start
     * with metric selected and English unselected, the first refreshSelections animates only a
     * button whose state differs from that.
     */
    public boolean corS = true;
    public boolean enS = false;
    /**
     * Holds the system 24-hour setting, read once when the dialog is built and used to label the
     * automatic time-format row.
     */
    public final boolean _24Time;
    public NotificationSettingItem temperatureItem;
    public UnitSettingItem windItem;
    public UnitSettingItem precipitationItem;
    public SettingItem timeFormatItem;
    public NotificationSettingItem notificationItem;

    /**
     * Registered in onShow and removed in onDismiss, together with cbm.
     */
    public final SettingsChangeRouter clo = new SettingsChangeRouter(this, 3);
    public final TaskRunner unitListener = new TaskRunner(this, 13);
    public final CardRefreshTask cbm = new CardRefreshTask(this);

    public WizardSettingsDialog(MainActivity ac) {
        super(ac);
        View view = inflater.inflate(LayoutIds.dialog_wizard_settings, container, false);
        container.addView(view);
        // each required child is looked up in turn; the first missing one is reported below
        int id = ViewIds.dialog_wizard_btn_english;
        FontScaleTextView btnEnglish = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
        if (btnEnglish != null) {
            id = ViewIds.dialog_wizard_btn_metric;
            FontScaleTextView btnMetric = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
            if (btnMetric != null) {
                id = ViewIds.dialog_wizard_btn_ok;
                FontScaleTextView btnOk = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                if (btnOk != null) {
                    id = ViewIds.dialog_wizard_div_items;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = ViewIds.dialog_wizard_iv_title_background;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = ViewIds.dialog_wizard_radio_notification;
                            View notificationView = ViewBindings.findChildViewById(view, id);
                            if (notificationView != null) {
                                d0_2 radioNotification = d0_2.b(notificationView);
                                id = ViewIds.dialog_wizard_radio_prec;
                                View precView = ViewBindings.findChildViewById(view, id);
                                if (precView != null) {
                                    d0_2 radioPrec = d0_2.b(precView);
                                    id = ViewIds.dialog_wizard_radio_temp_unit;
                                    View tempView = ViewBindings.findChildViewById(view, id);
                                    if (tempView != null) {
                                        d0_2 radioTempUnit = d0_2.b(tempView);
                                        id = ViewIds.dialog_wizard_radio_time_format;
                                        View timeView = ViewBindings.findChildViewById(view, id);
                                        if (timeView != null) {
                                            d0_2 radioTimeFormat = d0_2.b(timeView);
                                            id = ViewIds.dialog_wizard_radio_wind;
                                            View windView = ViewBindings.findChildViewById(view, id);
                                            if (windView != null) {
                                                d0_2 radioWind = d0_2.b(windView);
                                                id = ViewIds.dialog_wizard_tv_title;
                                                if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                                    binding = new WizardSettingsBinding((ConstraintLayout) view, btnEnglish, btnMetric,
                                                            btnOk, radioNotification, radioPrec, radioTempUnit, radioTimeFormat, radioWind);
                                                    // This is read before setupOptions, which needs it
                                                    // for the time-format row.
                                                    _24Time = DateFormat.is24HourFormat(WeatherAppBase.instance);
                                                    btnOk.setOnClickListener(new NotificationClickListener(this, 0));
                                                    // Both replacements cut a trailing parenthesised
                                                    // part in ASCII or full-width brackets, so a label
                                                    // like "Metric Units (°C, km/h)" becomes "Metric
                                                    // Units".
                                                    btnMetric.setText(activity.getString(StringIds.w_Settings_MetricUnits).replaceAll(" \\(.*\\)", "").replaceAll("（.*）", ""));
                                                    btnMetric.setOnClickListener(new NotificationClickListener(this, 1));
                                                    btnEnglish.setText(activity.getString(StringIds.w_Settings_EnglishUnits).replaceAll(" \\(.*\\)", "").replaceAll("（.*）", ""));
                                                    btnEnglish.setOnClickListener(new FullscreenClickListener(1));
                                                    // The rows are built before refreshSelections, which
                                                    // detaches each of them and then sets the preset
                                                    // buttons.
                                                    setupOptions();
                                                    refreshSelections();
                                                    return;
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
        // id still holds the ID of the child that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // This must mirror onShow so the dialog stops receiving setting changes after it closes.
        UnitSettings.removeListener(clo);
        NotifySettings.listeners.remove(cbm);
    }

    @Override
    public final void onShow() {
        super.onShow();
        UnitSettings.addListener(clo);
        NotifySettings.listeners.add(cbm);
    }

    public final void refreshSelections() {
        SettingItem.detach(temperatureItem);
        SettingItem.detach(windItem);
        SettingItem.detach(precipitationItem);

        SettingItem.detach(timeFormatItem);
        SettingItem.detach(notificationItem);

        // The metric preset means Celsius with speed unit 0 and precipitation unit 0, and the
        // English preset means Fahrenheit with 1 and 1; any other mix, such as Celsius with speed
        // unit 2, leaves both buttons unselected.
        final boolean cor = UnitSettings.isCelsius() && UnitSettings.getSpeedUnit() == 0 && UnitSettings.getPrecipitationUnit() == 0;
        animateToggle((FontScaleTextView) binding.btnMetric, cor, corS);
        // Stored after the animation call so the next refresh compares against what is now drawn.
        corS = cor;

        final boolean en = !UnitSettings.isCelsius() && UnitSettings.getSpeedUnit() == 1 && UnitSettings.getPrecipitationUnit() == 1;
        animateToggle((FontScaleTextView) binding.btnEnglish, en, enS);
        enS = en;
    }

    public final void setupOptions() {
        // Temperature, time format and notification rows are built once, while the wind and
        // precipitation rows are rebuilt on each call so their shown unit follows the current
        // setting.
        if (temperatureItem == null) {
            temperatureItem = new NotificationSettingItem((d0_2) binding.radioTempUnit, DrawableIds.ic_ac_wizard_setting_dialog_temperature, StringIds.w_Settings_Temperature
                    , "F", "C", 0);
        }
        final String windUnit;
        final int windIndex;
        // Speed unit 2 maps to ms and 3 to kt; every other value, including 0 and 1, maps to kmh
        // with index 0.
        switch (UnitSettings.getSpeedUnit()) {
            case 2:
                windUnit = "ms";
                windIndex = 2;
                break;
            case 3:
                windUnit = "kt";
                windIndex = 3;
                break;
            default:
                windUnit = "kmh";
                windIndex = 0;
        }
        windItem = new UnitSettingItem((d0_2) binding.radioWind, DrawableIds.ic_ac_wizard_setting_dialog_wind, StringIds.w_Settings_WindSpeed, windUnit, windIndex, 0);
        final String ppUnit;
        final int ppIndex;
        // Only precipitation unit 2 maps to cm, and every other value shows mm with index 0.
        if (UnitSettings.getPrecipitationUnit() != 2) {
            ppUnit = "mm";
            ppIndex = 0;
        } else {
            ppUnit = "cm";
            ppIndex = 2;
        }
        precipitationItem = new UnitSettingItem((d0_2) binding.radioPrec, DrawableIds.ic_ac_wizard_setting_dialog_precipitation, StringIds.w_Settings_Precipitation, ppUnit, ppIndex, 1);
        if (timeFormatItem == null) {
            // Time format 0 builds a mode row whose alternate label is the opposite of the system
            // setting, for example 12h when the system uses 24-hour time, shown next to the
            // match-system text; other values build a plain 12h/24h toggle.
            if (UnitSettings.getTimeFormat() == 0) {
                timeFormatItem = new ModeSettingItem(this, (d0_2) binding.radioTimeFormat, DrawableIds.ic_ac_wizard_setting_dialog_time, StringIds.w_Settings_time_format, _24Time ?
                        "12h" : "24h", activity.getString(StringIds.w_Settings_MatchSystem_Auto));
            } else {
                timeFormatItem = new NotificationSettingItem((d0_2) binding.radioTimeFormat, DrawableIds.ic_ac_wizard_setting_dialog_time, StringIds.w_Settings_time_format, "12h"
                        , "24h", 1);
            }
        }
        if (notificationItem == null) {
            notificationItem = new NotificationSettingItem((d0_2) binding.radioNotification, DrawableIds.ic_ac_wizard_setting_dialog_notification
                    , StringIds.w_Settings_notification_weather, "OFF", "ON", 2);
        }
    }

    public final void animateToggle(final AppCompatTextView textView, boolean targetState, boolean currentState) {
        // Nothing happens when the state is unchanged, so repeated refreshes do not restart the
        // animation.
        if (targetState != currentState) {
            final int final_res = targetState ? DrawableIds.shape_dialog_wizard_btn_selected_bg : DrawableIds.shape_dialog_wizard_btn_unselected_bg;
            final int begin_res = targetState ? DrawableIds.shape_dialog_wizard_btn_unselected_bg : DrawableIds.shape_dialog_wizard_btn_selected_bg;
            Drawable begin = ContextCompat.getDrawable(activity, begin_res);
            Drawable end = ContextCompat.getDrawable(activity, final_res);

            // Crossfades over 250 ms from the opposite background to the target one, and both
            // drawables are fetched fresh from the activity.
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{begin, end});
            textView.setBackground(drawable);
            drawable.startTransition(250);
            drawable.setCrossFadeEnabled(true);

            // The text color animates from its current value to one of two fixed ARGB colors;
            // auto-cancel stops an earlier animator on the same property so rapid toggles do not
            // overlap.
            int finalColor = targetState ? 0xff407eff : 0xaaffffff;
            ObjectAnimator objectAnimator = ObjectAnimator.ofArgb(textView, "textColor",
                    textView.getCurrentTextColor(), finalColor);
            objectAnimator.setAutoCancel(true);
            objectAnimator.setDuration(250);
            objectAnimator.start();
        }
    }

}
