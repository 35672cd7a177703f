/*
 * Handles two click actions of an alert push settings row, picked by kind. Kind 0 requests overlay
 * permission with the item's callback. Any other kind opens the radio scene of the item's dialog
 * and then updates its checked entry. Both run only when ClickGuard does not report a block.
 */
package app.settings.click;

import android.view.View;

import app.util.ClickGuard;

import fenvaro.lib.weather.base.base_settings.AlertPushSettingsItem;
import fenvaro.lib.weather.base.base_settings.RadioDialogEntranceSettingsItem;

public final class SettingsRowClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertPushSettingsItem settingsItem;

    public SettingsRowClickListener(AlertPushSettingsItem item, int kind) {
        this.kind = kind;
        settingsItem = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (!ClickGuard.isBlocked()) {
                    settingsItem.mActivity.requestOverlayPermission(
                            settingsItem.mOverlayPermissionCallback);
                }
                return;
            default:
                if (!ClickGuard.isBlocked()) {
                    // AlertPushSettingsItem is assignable to RadioDialogEntranceSettingsItem, so
                    // the radio-dialog methods are called through the base type.
                    RadioDialogEntranceSettingsItem radioItem = settingsItem;
                    // Shows the radio scene first and then refreshes the checked entry.
                    radioItem.showDialogRadioScene();
                    radioItem.notifyDialogCheckItem();
                }
                return;
        }
    }
}
