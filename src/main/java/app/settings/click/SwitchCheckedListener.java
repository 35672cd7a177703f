/*
 * Forwards every checked-state change to SwitchSettingsItem.onSwitchCheckedChanged.
 */
package app.settings.click;

import android.widget.CompoundButton;

import fenvaro.lib.weather.base.base_settings.SwitchSettingsItem;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchSettingsItem settingsItem;

    public SwitchCheckedListener(SwitchSettingsItem item) {
        settingsItem = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both the button and the new state are ignored, so the item reads the switch state on its
        // own.
        settingsItem.onSwitchCheckedChanged();
    }
}
