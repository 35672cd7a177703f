/*
 * Routes clicks from the daily push time dialog's four buttons to actions, picked by the kind
 * passed in. The dialog creates one instance per button: 0 for clear, 1 for confirm, 2 for the
 * overlay panel's allow button and 3 for its close button. Each action runs only when ClickGuard
 * does not report a block.
 */
package app.settings.click;

import android.view.View;

import app.util.ClickGuard;
import app.prefs.NotifySettings;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

public final class DailyPushDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyPushTimeDialog dialog;

    public DailyPushDialogClickListener(DailyPushTimeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the default branch. In practice that is only the
        // close button, kind 3.
        switch (kind) {
            case 0:
                if (!ClickGuard.isBlocked()) {
                    // Stores null as the daily push time. It then refreshes the settings row so
                    // the row reflects the change before the dialog closes.
                    NotifySettings.setDailyPush((String) null);
                    dialog.settingsItem.onLoadSettingsInfo();
                    dialog.dismiss();
                }
                return;
            case 1:
                if (!ClickGuard.isBlocked()) {
                    // Without overlay permission, the time is not saved. The time wheels are
                    // hidden and the overlay prompt is shown in the same dialog.
                    if (dialog.settingsItem.mActivity.hasOverlayPermission()) {
                        DailyPushTimeDialog.saveSelectedTime(dialog);
                    } else {
                        dialog.overlayViews.rootLayout.setVisibility(View.VISIBLE);
                        dialog.dialogLayout.rootLayout.setVisibility(View.GONE);
                    }
                }
                return;
            case 2:
                if (!ClickGuard.isBlocked()) {
                    ((WeatherActivityBase) dialog.activity).requestOverlayPermission(dialog.hideTask);
                }
                return;
            default:
                if (!ClickGuard.isBlocked()) {
                    // Reverses the swap made by the confirm branch: the prompt is hidden and the
                    // time wheels come back.
                    dialog.overlayViews.rootLayout.setVisibility(View.GONE);
                    dialog.dialogLayout.rootLayout.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
