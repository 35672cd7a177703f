/*
 * A click handler for a settings dialog whose action is chosen by kind. Kind 0 closes the dialog
 * and may ask for notification permission; any other value writes fixed unit settings and
 * refreshes the dialog's options. Both branches ignore clicks that ClickGuard reports as rapid.
 */
package app.weather.holder;

import android.view.View;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

import app.prefs.UnitSettings;
import app.util.ClickGuard;
import app.storage.PreferenceStore;

public final class NotificationClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final WizardSettingsDialog owner;

    public NotificationClickListener(WizardSettingsDialog wizardSettingsDialog, int kind) {
        this.kind = kind;
        this.owner = wizardSettingsDialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                if (!ClickGuard.isRapidClick()) {
                    WizardSettingsDialog wizardSettingsDialog = owner;
                    // The dialog is dismissed first, whether or not permission is requested
                    // afterwards.
                    wizardSettingsDialog.dismiss();
                    // Permission is requested only while the weather notification preference is
                    // on, and an unset preference counts as on.
                    if (PreferenceStore.getInstance().getBoolean("noti.weather?", true)) {
                        BaseFragmentActivity activity = (MainActivity) wizardSettingsDialog.activity;
                        if (!activity.hasNotificationPermission() && !activity.hasNotificationPermission()) {
                            // The result is delivered to the activity's permission callback with
                            // request code 102.
                            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{
                                    "android.permission.POST_NOTIFICATIONS"
                            }, 102);
                        }
                    }
                }
                return;
            default:
                if (!ClickGuard.isRapidClick()) {
                    // Sets Celsius, speed unit 0 and precipitation unit 0, then calls setupOptions
                    // so the dialog shows the new values.
                    UnitSettings.setCelsius(true);
                    UnitSettings.setSpeedUnit(0);
                    UnitSettings.setPrecipitationUnit(0);
                    this.owner.setupOptions();
                }
                return;
        }
    }
}
