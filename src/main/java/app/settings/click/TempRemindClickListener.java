/*
 * Reads the temp remind dialog's two wheel positions, or zeros on reset, and writes them with
 * setTempThresholds. It then refreshes the owner's settings item and dismisses the dialog. Clicks
 * are ignored while ClickGuard reports a block.
 */
package app.settings.click;

import android.view.View;

import app.util.ClickGuard;
import app.prefs.NotifySettings;

import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;

/**
 * Listeners of the TempRemindDialog buttons: Reset clears the temp thresholds;
 * Save persists the selected wheel positions. Both refresh the item and dismiss.
 */
public final class TempRemindClickListener implements View.OnClickListener {
    public final int kind;
    public final TempRemindDialog owner;

    public TempRemindClickListener(TempRemindDialog owner, int kind) {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case TempRemindDialog.CLICK_RESET:
                if (!ClickGuard.isBlocked()) {
                    // (0, 0) is the same as both wheels set to their "--" entry at index 0.
                    NotifySettings.setTempThresholds(0, 0);
                    owner.settingsItem.onLoadSettingsInfo();
                    owner.dismiss();
                }
                break;
            default:
                if (!ClickGuard.isBlocked()) {
                    WheelRvView cityColder = (WheelRvView) owner.wheels.c;
                    WheelRvView cityWarmer = (WheelRvView) owner.wheels.b;
                    // Thresholds are stored as wheel indices, in the order c then b. This matches
                    // the [0] and [1] that the dialog reads back. With c on "+5°" and b on "--",
                    // the call stores (5, 0).
                    int coldThreshold = cityColder.getCurrentItem();
                    int warmThreshold = cityWarmer.getCurrentItem();
                    NotifySettings.setTempThresholds(coldThreshold, warmThreshold);
                    owner.settingsItem.onLoadSettingsInfo();
                    owner.dismiss();
                }
                break;
        }
    }
}
