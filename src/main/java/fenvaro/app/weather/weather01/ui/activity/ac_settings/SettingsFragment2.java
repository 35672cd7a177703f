/*
 * Drives a settings screen: onCreateView inflates the layout, caches each row, summary text,
 * switch and radio button, registers two ActivityHelper listeners and fills every summary through
 * updateSummaries, which reads each value from CityPrefs. A tap goes to onClick, which either
 * flips a preference directly, opens a picker or dialog whose callback writes CityPrefs, or
 * launches another screen; changed values are then broadcast with
 * ActivityHelper.notifySettingsChanged or redrawn through refreshSettings. The service and
 * headline toggles share a Handler-debounced widgetUpdateTask that restarts MainWeatherService,
 * and onDestroyView flushes it before unregistering the listeners. Overlay permission requests
 * round-trip through onActivityResult, which replays the original click once permission is
 * granted.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_settings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;
import fenvaro.app.weather.weather01.ui.service.MainWeatherService;

import common.app.weather.data.prefs.CityPrefs;
import weather.base.app.config.ConfigManager;
import common.app.weather.ui.page.ActivityHelper;
import weatherlib.base.core.ui.common.widget.dialog.OptionPickerDialog;
import weatherlib.base.core.ui.common.widget.dialog.TempRemindDialog;
import weatherlib.base.core.ui.common.widget.dialog.ThemeDialogFragment;
import weatherlib.base.core.ui.common.widget.dialog.DailyPushDialog;

import promolib.market.app.tools.rating.RatingHelper;
import promotion.library.base.core.UpdateChecker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import weather.forecast.alert.storm.radar.R;

/**
 * Settings fragment whose rows are plain clickable views rather than preference widgets, so every
 * summary string is built by hand in updateSummaries. One OnClickListener, the fragment itself,
 * serves all rows and tells them apart by identity in onClick. The lint suppression covers the
 * literal unit labels and formatted strings passed to setText.
 */
@SuppressLint("SetTextI18n")
public class SettingsFragment2 extends Fragment implements View.OnClickListener {
    public final static String TAG = SettingsFragment2.class.getSimpleName();

    /**
     * Clickable row containers; each one is compared by reference in onClick, so every row must be
     * a distinct view for the branches there to stay exclusive.
     */
    public View themeView;
    public View serviceView;
    public View notificationThemeView;
    public View tempRemindView;
    public View headlineView;
    public View alarmNotificationView;
    public View alarmNotificationDialogView;
    public View pushEverydayView;

    /**
     * Rows for units and formats; their summaries are written by updateSummaries from the same
     * index order used by the pickers in onClick.
     */
    public View tempUnitView;
    public View windUnitView;
    public View precipitationUnitView;
    public View visibilityUnitView;
    public View dateFormatView;
    public View hour24View;
    public View timeFormatView;
    public View fontSizeView;

    /**
     * Rows that only launch external flows and have no summary text of their own.
     */
    public View checkForUpdateView;
    public View rateForUsView;
    public View policyView;

    /**
     * Summary labels and toggles; all are assigned in onCreateView and must be non-null before
     * updateSummaries runs, because it writes to each of them without checks.
     */
    public TextView themeText;
    public TextView notificationThemeText;
    public TextView pushEverydayText;
    public TextView tempRemindText;
    public TextView tempUnitText;
    public TextView windUnitText;
    public TextView precipitationUnitText;
    public TextView visibilityUnitText;
    public TextView dateFormatText;
    public TextView timeFormatText;
    public TextView fontSizeText;
    public TextView hour24SubtitleText;
    public TextView alarmNotificationDialogSubText;
    public SwitchCompat serviceSwitch;
    public SwitchCompat headlineSwitch;
    public SwitchCompat hour24Switch;
    public AppCompatRadioButton alarmNotificationDialogRadio;
    public AppCompatRadioButton alarmNotificationRadio;

    /**
     * Set once the overlay permission screen has actually been launched from the alert-dialog row;
     * onActivityResult for that request replays the click only when this flag is true.
     */
    public boolean overlayRequested = false;
    /**
     * Bound to the main looper so widgetUpdateTask always runs on the UI thread, where it is also
     * cancelled and reposted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a delayed widgetUpdateTask is queued; onDestroyView reads it to decide whether
     * the service restart still has to happen before the view goes away.
     */
    private boolean widgetUpdatePending = false;

    /**
     * Static entry point used by anonymous callbacks and listeners to redraw every summary; it
     * simply delegates to updateSummaries on the given instance.
     */
    public static void refreshSettings(SettingsFragment2 settingsFragment2) {
        settingsFragment2.updateSummaries();
    }

    /**
     * Rescales the text of a whole view tree after the font-size setting changes; the work happens
     * in scaleTextSize.
     */
    public static void applyFontScale(View root, float fromScale, float toScale) {
        scaleTextSize(root, fromScale, toScale);
    }

    // Rescales the text size of every TextView in the tree from one font scale to another.
    public static void scaleTextSize(View v, float fromScale, float toScale) {
        // Equal scales mean no change, and because each recursive call repeats this check, the
        // whole tree is left untouched.
        if (fromScale == toScale) {
            return;
        }
        // getTextSize is in pixels, so dividing by the old scale and multiplying by the new one
        // keeps the base size; for example 14px text going from scale 1.0 to 1.4 becomes 19.6px.
        if (v instanceof TextView) {
            ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ((TextView) v).getTextSize() / fromScale * toScale);
        } else if (v instanceof ViewGroup) {
            // Views that are neither TextView nor ViewGroup are leaves with no text and are
            // skipped.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scaleTextSize(((ViewGroup) v).getChildAt(i), fromScale, toScale);
            }
        }
    }

    /**
     * Builds the screen and wires it up; the order matters because updateSummaries dereferences
     * the cached views, so every findViewById must come before it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_2, container, false);

        themeView = view.findViewById(R.id.settings_theme);
        serviceView = view.findViewById(R.id.settings_service);
        headlineView = view.findViewById(R.id.settings_headline);
        notificationThemeView = view.findViewById(R.id.settings_notification_theme);
        tempRemindView = view.findViewById(R.id.settings_temp_remind);
        alarmNotificationView = view.findViewById(R.id.settings_alarm_notification);
        alarmNotificationDialogView = view.findViewById(R.id.settings_alarm_notification_dialog);
        pushEverydayView = view.findViewById(R.id.settings_push_everyday);

        tempUnitView = view.findViewById(R.id.settings_temp_unit);
        windUnitView = view.findViewById(R.id.settings_wind_unit);
        precipitationUnitView = view.findViewById(R.id.settings_precipitation_unit);
        visibilityUnitView = view.findViewById(R.id.settings_visibility_unit);
        dateFormatView = view.findViewById(R.id.settings_date_format);
        timeFormatView = view.findViewById(R.id.settings_time_format);
        fontSizeView = view.findViewById(R.id.settings_font_size);
        hour24View = view.findViewById(R.id.settings_24h);

        policyView = view.findViewById(R.id.settings_policy);

        checkForUpdateView = view.findViewById(R.id.settings_check_for_update);
        rateForUsView = view.findViewById(R.id.settings_rate_for_us);

        themeText = view.findViewById(R.id.settings_theme_text);
        notificationThemeText = view.findViewById(R.id.settings_notification_theme_text);
        pushEverydayText = view.findViewById(R.id.settings_push_everyday_text);
        tempRemindText = view.findViewById(R.id.settings_temp_remind_text);
        tempUnitText = view.findViewById(R.id.settings_temp_unit_text);
        windUnitText = view.findViewById(R.id.settings_wind_unit_text);
        precipitationUnitText = view.findViewById(R.id.settings_precipitation_unit_text);
        visibilityUnitText = view.findViewById(R.id.settings_visibility_unit_text);
        dateFormatText = view.findViewById(R.id.settings_date_format_text);
        timeFormatText = view.findViewById(R.id.settings_time_format_text);
        fontSizeText = view.findViewById(R.id.settings_font_size_text);

        hour24Switch = view.findViewById(R.id.settings_24h_switch);
        hour24SubtitleText = view.findViewById(R.id.settings_24h_subtitle);
        serviceSwitch = view.findViewById(R.id.settings_service_switch);
        headlineSwitch = view.findViewById(R.id.settings_headline_switch);
        alarmNotificationDialogSubText = view.findViewById(R.id.tv_settings_alarm_notification_dialog_sub);

        alarmNotificationRadio = view.findViewById(R.id.settings_alarm_notification_radio);
        alarmNotificationDialogRadio = view.findViewById(R.id.settings_alarm_notification_dialog_radio);

        // Registered here and removed in onDestroyView, so summaries are redrawn whenever some
        // other code reports a settings change, for as long as this view exists.
        ActivityHelper.addSettingsUpdatedListener(settingsChangeListener);
        ActivityHelper.addSettingsChangedListener(weatherChangeListener);

        // Fills every summary from CityPrefs before the rows become clickable, so the first tap
        // already sees current state.
        updateSummaries();

        themeView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        headlineView.setOnClickListener(this);
        notificationThemeView.setOnClickListener(this);
        tempRemindView.setOnClickListener(this);
        alarmNotificationView.setOnClickListener(this);
        alarmNotificationDialogView.setOnClickListener(this);
        pushEverydayView.setOnClickListener(this);

        tempUnitView.setOnClickListener(this);
        windUnitView.setOnClickListener(this);
        precipitationUnitView.setOnClickListener(this);
        visibilityUnitView.setOnClickListener(this);
        dateFormatView.setOnClickListener(this);
        timeFormatView.setOnClickListener(this);
        checkForUpdateView.setOnClickListener(this);
        rateForUsView.setOnClickListener(this);
        fontSizeView.setOnClickListener(this);

        hour24View.setOnClickListener(this);
        policyView.setOnClickListener(this);

        // The font-size row is only offered from API 25 (N_MR1) upward; on older devices it is
        // removed from layout entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            fontSizeView.setVisibility(View.VISIBLE);
        } else {
            fontSizeView.setVisibility(View.GONE);
        }

        // The privacy page needs a WebView; hide it when none is available.
        try {
            // Catching Throwable rather than only ClassNotFoundException also hides the row when
            // loading the class fails with a linkage error.
            Class.forName("android.webkit.WebView");
            policyView.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            policyView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Rewrites every summary, switch and radio state from CityPrefs; it is called at creation,
     * after dialogs close and from both settings listeners, so it has to stay idempotent.
     */
    public final void updateSummaries() {
        // Theme style 1 shows the circular label and 2 the square one; any other stored value
        // falls back to the simple label.
        switch (CityPrefs.getThemeStyle()) {
            case 1:
                themeText.setText(R.string.co_style_circular);
                break;
            case 2:
                themeText.setText(R.string.co_style_square);
                break;
            default:
                themeText.setText(R.string.co_style_simple);
        }
        serviceSwitch.setChecked(CityPrefs.isServiceEnabled());
        // The notification theme row only makes sense while the service is on, so it is hidden
        // completely when the service is disabled.
        notificationThemeView.setVisibility(CityPrefs.isServiceEnabled() ? View.VISIBLE : View.GONE);
        headlineSwitch.setChecked(CityPrefs.isHeadlineEnabled());
        notificationThemeText.setText(ConfigManager.getInstance().notificationThemeName);

        // Builds the temperature reminder summary from the drop and rise thresholds: drop 3 and
        // rise 5 gives "-3°/+5°", drop 0 and rise 5 gives "+5°", and both at 0 shows the off
        // label.
        int before = CityPrefs.getTempRemindDrop();
        int after = CityPrefs.getTempRemindRise();
        if (before + after == 0) {
            tempRemindText.setText(R.string.w01_common_off);
        } else {
            String summary = "";
            if (before > 0) {
                summary += "-";
                summary += before;
                summary += "°";
                // The slash is only added when a rise part will follow, so a drop-only setting
                // yields "-3°" with no trailing separator.
                if (after > 0) {
                    summary += "/";
                }
            }
            if (after > 0) {
                summary += "+";
                summary += after;
                summary += "°";
            }
            tempRemindText.setText(summary);
        }

        // If overlay permission was revoked outside the app, the dialog-style alert preference is
        // forced back to false here, so this method can write to CityPrefs, not only read from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            CityPrefs.setAlertWithDialog(false);
        }

        alarmNotificationRadio.setChecked(!CityPrefs.isAlertWithDialog());
        alarmNotificationDialogRadio.setChecked(CityPrefs.isAlertWithDialog());
        alarmNotificationDialogSubText.setText(CityPrefs.isAlertWithDialog() ? R.string.w01_Settings_alert_with_dialog : R.string.w01_Settings_alert_with_notification);

        // The daily push time is stored as "HH:mm" and reparsed, then shown in the user's clock
        // style: a stored "21:30" reads "9:30 PM" when 24-hour mode is off.
        SimpleDateFormat sdf = new SimpleDateFormat(CityPrefs.is24Hour() ? "HH:mm" : "h:mm a", Locale.US);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // A null parse result and any exception from parsing both end in the same off summary.
        try {
            Date date = format.parse(CityPrefs.getDailyPushTime());
            if (date == null) {
                pushEverydayText.setText(R.string.w01_common_off);
            } else {
                String sDate = sdf.format(date);
                pushEverydayText.setText(sDate);
            }
        } catch (Throwable e) {
            pushEverydayText.setText(R.string.w01_common_off);
        }

        // Unit indices must match the picker item order in onClick: wind 0 miles/h, 1 m/s,
        // otherwise km/h; precipitation 0 in, 1 cm, otherwise mm; visibility 0 miles, otherwise
        // km.
        tempUnitText.setText(CityPrefs.isCelsius() ? "℃" : "℉");
        switch (CityPrefs.getWindUnit()) {
            case 0:
                windUnitText.setText("miles/h");
                break;
            case 1:
                windUnitText.setText("m/s");
                break;
            default:
                windUnitText.setText("km/h");
                break;
        }
        switch (CityPrefs.getPrecipitationUnit()) {
            case 0:
                precipitationUnitText.setText("in");
                break;
            case 1:
                precipitationUnitText.setText("cm");
                break;
            default:
                precipitationUnitText.setText("mm");
                break;
        }
        switch (CityPrefs.getVisibilityUnit()) {
            case 0:
                visibilityUnitText.setText("miles");
                break;
            default:
                visibilityUnitText.setText("km");
                break;
        }

        // Shows today's date in the stored pattern; Locale.US keeps the digits in Latin form
        // whatever the device language is, while the default time zone keeps the day local.
        Date date = new Date();
        SimpleDateFormat sdf2 = new SimpleDateFormat(CityPrefs.getDateFormat(), Locale.US);
        sdf2.setTimeZone(TimeZone.getDefault());
        dateFormatText.setText(sdf2.format(date));

        hour24Switch.setChecked(CityPrefs.is24Hour());
        // The subtitle is a fixed sample time that shows the chosen clock style rather than the
        // current time.
        hour24SubtitleText.setText(CityPrefs.is24Hour() ? "22:00" : "10:00 PM");
        // Time format 1 is shown as 24h and 2 as 12h; any other value means follow the system
        // setting.
        switch (CityPrefs.getTimeFormat()) {
            case 1:
                timeFormatText.setText("24h");
                break;
            case 2:
                timeFormatText.setText("12h");
                break;
            default:
                timeFormatText.setText(R.string.w01_Settings_MatchSystem_Auto);
                break;
        }
        // Font size values 1 to 3 map to the three larger labels; any other value shows the
        // match-system label, mirroring the picker order in onClick.
        switch (CityPrefs.getFontSize()) {
            case 1:
                fontSizeText.setText(R.string.w01_Settings_Large);
                break;
            case 2:
                fontSizeText.setText(R.string.w01_Settings_LargeVery);
                break;
            case 3:
                fontSizeText.setText(R.string.w01_Settings_Largest);
                break;
            default:
                fontSizeText.setText(R.string.w01_Settings_MatchSystem_Auto);
                break;
        }
    }

    /**
     * Handles returns from screens launched with startActivityForResult in onClick; the result
     * code and data are ignored, and only the current permission state or theme name is read
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 18: notification theme screen, 19/20: overlay permission for alert dialog / daily push
        if (requestCode == 18) {
            notificationThemeText.setText(ConfigManager.getInstance().notificationThemeName);
        } else if (requestCode == 19) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // performClick re-enters onClick on the alert-dialog row, which now takes the
                // permission-granted branch and switches the preference on, so the user does not
                // have to tap again.
                if (Settings.canDrawOverlays(getActivity()) && overlayRequested) {
                    alarmNotificationDialogView.performClick();
                }
            }
        } else if (requestCode == 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(getActivity())) {
                    // Replays the daily-push tap once permission is present, which opens the time
                    // dialog through showPushEverydayDialog.
                    pushEverydayView.performClick();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Tears down in a fixed order: a pending debounced service restart is run at once rather than
     * dropped, then both listeners are unregistered so no later notification calls updateSummaries
     * on this fragment's old views.
     */
    @Override
    public void onDestroyView() {
        if (widgetUpdatePending) {
            // Removing the callback first keeps the task from running a second time from the queue
            // after it has been run directly here.
            handler.removeCallbacks(widgetUpdateTask);
            widgetUpdateTask.run();
        }
        ActivityHelper.removeSettingsUpdatedListener(settingsChangeListener);
        ActivityHelper.removeSettingsChangedListener(weatherChangeListener);
        super.onDestroyView();
    }

    /**
     * Dispatches a tap by comparing the clicked view with each cached row. The first group is one
     * if/else chain and the rest are separate if blocks, but only one branch can match because the
     * rows are distinct views.
     */
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped entirely, before any row is examined.
        if (ActivityHelper.isFastClick()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (v == themeView) {
            if (activity != null && !activity.isFinishing()) {
                ThemeDialogFragment d = new ThemeDialogFragment();
                // Picking a theme finishes the hosting activity instead of redrawing this
                // fragment.
                d.setOnThemeSelectedListener(new ThemeDialogFragment.OnThemeSelectedListener() {
                    @Override
                    public void onThemeSelected(int theme) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
                d.show(activity.getSupportFragmentManager(), ThemeDialogFragment.TAG);
            }
        } else if (v == serviceView) {
            // Toggles the switch, stores its new state, redraws the summaries (which also shows or
            // hides the notification theme row), then debounces the service restart: reposting
            // with a 250 ms delay makes rapid toggles collapse into a single restart.
            serviceSwitch.setChecked(!serviceSwitch.isChecked());
            CityPrefs.setServiceEnabled(serviceSwitch.isChecked());
            updateSummaries();
            handler.removeCallbacks(widgetUpdateTask);
            handler.postDelayed(widgetUpdateTask, 250L);
            widgetUpdatePending = true;
        } else if (v == headlineView) {
            // Same toggle-and-debounce flow as the service row, so both rows share one pending
            // restart.
            headlineSwitch.setChecked(!headlineSwitch.isChecked());
            CityPrefs.setHeadlineEnabled(headlineSwitch.isChecked());
            updateSummaries();
            handler.removeCallbacks(widgetUpdateTask);
            handler.postDelayed(widgetUpdateTask, 250L);
            widgetUpdatePending = true;
        } else if (v == notificationThemeView) {
            // Request code 18 brings control back to onActivityResult, which refreshes the
            // notification theme name when this screen returns.
            if (activity != null) {
                Intent intent = new Intent(activity, WidgetInfoActivity.class);
                intent.putExtra("isNav", true);
                startActivityForResult(intent, 18);
            }
        } else if (v == tempRemindView) {
            if (activity != null) {
                TempRemindDialog d = new TempRemindDialog();
                // The reminder dialog writes its own values, so the summaries are rebuilt from
                // CityPrefs when it is dismissed, whatever the outcome.
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refreshSettings(SettingsFragment2.this);
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_temp_remind");
            }
        } else if (v == alarmNotificationView) {
            // Updates the preference and both radio buttons directly; the subtitle uses the
            // disallow string here, whereas updateSummaries shows the plain notification string
            // for the same state.
            CityPrefs.setAlertWithDialog(false);
            alarmNotificationRadio.setChecked(true);
            alarmNotificationDialogRadio.setChecked(false);
            alarmNotificationDialogSubText.setText(R.string.w01_Settings_alert_with_dialog_disallow);
        } else if (v == alarmNotificationDialogView) {
            // Enabling dialog-style alerts needs overlay permission from API 23 (M) onward.
            // Without it the system permission screen for this package is opened and the
            // preference is left unchanged; onActivityResult then replays this click. Before API
            // 23 no runtime grant is needed, so the preference is set at once.
            if (activity != null && !activity.isFinishing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(activity)) {
                        try {
                            Intent localIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                            // overlayRequested is set only after startActivityForResult returns
                            // without throwing; if no activity can handle the intent, the catch
                            // only shows the same toast and the flag stays as it was.
                            startActivityForResult(localIntent, 19);
                            Toast.makeText(activity, R.string.w01_Settings_require_overlay_permission, Toast.LENGTH_LONG).show();
                            overlayRequested = true;
                        } catch (Exception e) {
                            Toast.makeText(activity, R.string.w01_Settings_require_overlay_permission, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CityPrefs.setAlertWithDialog(true);
                        alarmNotificationDialogRadio.setChecked(true);
                        alarmNotificationRadio.setChecked(false);
                        alarmNotificationDialogSubText.setText(R.string.w01_Settings_alert_with_dialog_allow);
                    }
                } else {
                    CityPrefs.setAlertWithDialog(true);
                    alarmNotificationDialogRadio.setChecked(true);
                    alarmNotificationRadio.setChecked(false);
                    alarmNotificationDialogSubText.setText(R.string.w01_Settings_alert_with_dialog_allow);
                }
            }
        } else if (v == pushEverydayView) {
            // Same permission gate as the alert-dialog row, using request code 20, and without the
            // overlayRequested flag, so onActivityResult replays this tap whenever permission has
            // been granted.
            if (activity != null && !activity.isFinishing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(activity)) {
                        try {
                            Intent localIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                            startActivityForResult(localIntent, 20);
                            Toast.makeText(activity, R.string.w01_Settings_require_overlay_permission, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(activity, R.string.w01_Settings_require_overlay_permission, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        showPushEverydayDialog(activity);
                    }
                } else {
                    showPushEverydayDialog(activity);
                }
            }
        } else if (v == tempUnitView) {
            if (activity != null) {
                // Position 0 means Celsius; the callback compares that against the stored flag and
                // returns early when nothing changed.
                String[] itemList = new String[]{"℃", "℉"};
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_Temperature)
                        .setSelected(CityPrefs.isCelsius() ? 0 : 1)
                        .setItems(itemList)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (CityPrefs.isCelsius() == (position == 0)) {
                            return;
                        }
                        CityPrefs.setCelsius(position == 0);
                        // No summary is written here; the row text changes through the listeners
                        // registered in onCreateView once they are notified.
                        ActivityHelper.notifySettingsChanged();
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_temp_unit_text");
            }

        } else if (v == windUnitView) {
            if (activity != null) {
                // The item order is the stored wind unit index, so setSelected can pass the stored
                // value directly and the callback stores the position unchanged.
                String[] itemList = new String[]{"miles/h", "m/s", "km/h"};
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_WindSpeed)
                        .setSelected(CityPrefs.getWindUnit())
                        .setItems(itemList)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == CityPrefs.getWindUnit()) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        CityPrefs.setWindUnit(position);
                        ActivityHelper.notifySettingsChanged();
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_wind_unit_text");
            }
        }

        if (v == precipitationUnitView) {
            if (activity != null) {
                // Precipitation items follow the stored index order 0 in, 1 cm, 2 mm, which
                // updateSummaries decodes the same way.
                String[] itemList = new String[]{"in", "cm", "mm"};
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_Precipitation)
                        .setSelected(CityPrefs.getPrecipitationUnit())
                        .setItems(itemList)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == CityPrefs.getPrecipitationUnit()) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        CityPrefs.setPrecipitationUnit(position);
                        ActivityHelper.notifySettingsChanged();
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_precipitation_unit_text");
            }
        }

        if (v == visibilityUnitView) {
            if (activity != null && !activity.isFinishing()) {
                // Visibility items follow the stored index order 0 miles, 1 km.
                String[] itemList = new String[]{"miles", "km"};
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_Visibility)
                        .setSelected(CityPrefs.getVisibilityUnit())
                        .setItems(itemList)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == CityPrefs.getVisibilityUnit()) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        CityPrefs.setVisibilityUnit(position);
                        ActivityHelper.notifySettingsChanged();
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_visibility_unit_text");
            }
        }

        if (v == dateFormatView) {
            if (activity != null && !activity.isFinishing()) {
                String sDate = null;
                // Finds which of the three patterns is stored so the picker can preselect it; a
                // stored pattern that matches none of them leaves index 0 selected.
                String[] dateFormats = new String[]{"yyyy/MM/dd", "dd/MM/yyyy", "MM/dd/yyyy"};
                int index = 0;
                for (int i = 0; i < 3; ++i) {
                    if (dateFormats[i].equals(CityPrefs.getDateFormat())) {
                        index = i;
                        break;
                    }
                }
                Date date = new Date();

                // Each option shows today's date formatted with one pattern followed by the
                // pattern itself in parentheses, all from the same Date so the three agree.
                SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormats[0], Locale.US);
                sdf1.setTimeZone(TimeZone.getDefault());
                sDate = sdf1.format(date);
                String option1 = sDate;
                option1 += " (";
                option1 += dateFormats[0];
                option1 += ")";

                SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormats[1], Locale.US);
                sdf2.setTimeZone(TimeZone.getDefault());
                sDate = sdf2.format(date);
                String option2 = sDate;
                option2 += " (";
                option2 += dateFormats[1];
                option2 += ")";

                SimpleDateFormat sdf3 = new SimpleDateFormat(dateFormats[2], Locale.US);
                sdf3.setTimeZone(TimeZone.getDefault());
                sDate = sdf3.format(date);
                String option3 = sDate;
                option3 += " (";
                option3 += dateFormats[2];
                option3 += ")";

                String[] itemList = new String[]{option1, option2, option3};
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_date_format)
                        .setSelected(index)
                        .setItems(itemList)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // This array has to keep the same order as the one above, because the
                        // clicked position indexes into it to pick the pattern to store.
                        String[] dateFormats = new String[]{"yyyy/MM/dd", "dd/MM/yyyy", "MM/dd/yyyy"};
                        if (dateFormats[position].equals(CityPrefs.getDateFormat())) {
                            return;
                        }
                        CityPrefs.setDateFormat(dateFormats[position]);
                        ActivityHelper.notifySettingsChanged();
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_date_format_text");
            }
        }

        if (v == timeFormatView) {
            if (activity != null && !activity.isFinishing()) {
                // Option 0 follows the device's 24-hour setting and is labelled with the current
                // time in that style; options 1 and 2 force 24-hour and 12-hour output.
                String[] timeFormatArray = new String[]{
                        getString(R.string.w01_Settings_MatchSystem_Auto),
                        "24H",
                        "12h"};
                SimpleDateFormat sdf;
                SimpleDateFormat sdf1;
                String sTime;

                Date date = new Date();

                sdf = new SimpleDateFormat(DateFormat.is24HourFormat(activity) ? "HH:mm" : "h:mm a", Locale.US);
                sdf.setTimeZone(TimeZone.getDefault());
                sTime = sdf.format(date);
                sTime += " (";
                sTime += timeFormatArray[0];
                sTime += ")";
                timeFormatArray[0] = sTime;

                sdf = new SimpleDateFormat("HH:mm", Locale.US);
                sdf.setTimeZone(TimeZone.getDefault());
                sTime = sdf.format(date);
                sTime += " (";
                sTime += timeFormatArray[1];
                sTime += ")";
                timeFormatArray[1] = sTime;

                sdf1 = new SimpleDateFormat("h:mm a", Locale.US);
                sdf1.setTimeZone(TimeZone.getDefault());
                sTime = sdf1.format(date);
                sTime += " (";
                sTime += timeFormatArray[2];
                sTime += ")";
                timeFormatArray[2] = sTime;

                int selected;
                // Stored formats 1 and 2 select the matching item; any other value selects the
                // system-follow item, while the callback stores the raw position.
                switch (CityPrefs.getTimeFormat()) {
                    case 1:
                        selected = 1;
                        break;
                    case 2:
                        selected = 2;
                        break;
                    default:
                        selected = 0;
                        break;
                }
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_time_format)
                        .setSelected(selected)
                        .setItems(timeFormatArray)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == CityPrefs.getTimeFormat() || getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        CityPrefs.setTimeFormat(position);
                        ActivityHelper.notifySettingsChanged();
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_time_format_text");
            }
        }

        if (v == fontSizeView) {
            if (activity != null && !activity.isFinishing()) {
                String[] fontSize = new String[]{getString(R.string.w01_Settings_MatchSystem_Auto),getString(R.string.w01_Settings_Large),getString(R.string.w01_Settings_LargeVery),getString(R.string.w01_Settings_Largest)};
                // The match-system entry previews at the device's own font scale, so each item is
                // drawn at the size it would produce.
                float[] fontSizeScale = new float[]{Resources.getSystem().getConfiguration().fontScale, 1.2f, 1.4f, 1.6f};
                int selected;
                switch (CityPrefs.getFontSize()) {
                    case 1:
                        selected = 1;
                        break;
                    case 2:
                        selected = 2;
                        break;
                    case 3:
                        selected = 3;
                        break;
                    default:
                        selected = 0;
                        break;
                }
                OptionPickerDialog d = new OptionPickerDialog.OptionPickerBuilder()
                        .setTitle(R.string.w01_Settings_FontSize)
                        .setSelected(selected)
                        .setItems(fontSize)
                        .setTextScales(fontSizeScale)
                        .build();
                d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (position == CityPrefs.getFontSize()) {
                            return;
                        }
                        // The scale is read before and after storing the new size so the change
                        // can be applied to views that are already on screen.
                        float old = CityPrefs.getFontScale();
                        CityPrefs.setFontSize(position);
                        float now = CityPrefs.getFontScale();
                        WeatherActivityBase.notifyConfigurationChange();
                        refreshSettings(SettingsFragment2.this);
                        // The activity is checked again before touching its window, because the
                        // configuration notice and summary refresh have run since the first check.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Rescales the whole visible window in place from the old scale to the new
                        // one, for example 14px text going from 1.0 to 1.2 becomes 16.8px.
                        applyFontScale(getActivity().getWindow().getDecorView(), old, now);
                    }
                });
                d.show(activity.getSupportFragmentManager(), "settings_font_size_text");
            }
        }

        if (v == hour24View) {
            // Flips and stores the clock style and updates the sample subtitle here; other
            // summaries that depend on it, such as the daily push time, change only when the
            // listeners refresh them.
            hour24Switch.setChecked(!hour24Switch.isChecked());
            CityPrefs.set24Hour(hour24Switch.isChecked());
            hour24SubtitleText.setText(CityPrefs.is24Hour() ? "22:00" : "10:00 PM");
            ActivityHelper.notifySettingsChanged();
        }
        if (v == policyView) {
            if (activity != null && !activity.isFinishing()) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                startActivity(intent);
            }
        }
        if (v == rateForUsView) {
            if (activity != null && !activity.isFinishing()) {
                RatingHelper.rate(activity);
            }
        }
        if (v == checkForUpdateView) {
            UpdateChecker.checkForUpdate(activity);
        }
    }

    /**
     * Opens the daily push time dialog seeded with the current clock style and stored time. Both
     * outcomes store the result, redraw the summaries and restart MainWeatherService with the
     * captured activity as its context. onTimeSet stores the string unchanged, and updateSummaries
     * can only show it if it parses as "HH:mm"; anything else is shown as off.
     */
    private void showPushEverydayDialog(FragmentActivity activity) {
        new DailyPushDialog(R.string.w01_Settings_daily_push, CityPrefs.is24Hour(), CityPrefs.getDailyPushTime(), new DailyPushDialog.DailyPushListener() {
            @Override
            public void onTurnedOff() {
                // Storing null marks the push as off; updateSummaries then shows the off label for
                // it.
                CityPrefs.setDailyPushTime(null);
                refreshSettings(SettingsFragment2.this);
                MainWeatherService.startService(activity);
            }

            @Override
            public void onTimeSet(String date) {
                CityPrefs.setDailyPushTime(date);
                refreshSettings(SettingsFragment2.this);
                MainWeatherService.startService(activity);
            }
        }).show(activity.getSupportFragmentManager(), "settings_push_everyday_text");
    }

    /**
     * Debounced service restart posted by the service and headline rows; it clears the pending
     * flag before starting the service so onDestroyView does not run it again.
     */
    public final Runnable widgetUpdateTask = new Runnable() {
        @Override
        public void run() {
            widgetUpdatePending = false;
            MainWeatherService.startService(getContext());
        }
    };

    /**
     * Both listeners only redraw the summaries; they are registered in onCreateView and must be
     * removed in onDestroyView.
     */
    public final ActivityHelper.OnSettingsChanged weatherChangeListener = new ActivityHelper.OnSettingsChanged() {
        @Override
        public void onSettingsChanged() {
            refreshSettings(SettingsFragment2.this);
        }
    };
    public final ActivityHelper.OnSettingsUpdated settingsChangeListener = new ActivityHelper.OnSettingsUpdated() {
        @Override
        public void onSettingsUpdated() {
            refreshSettings(SettingsFragment2.this);
        }
    };

}
