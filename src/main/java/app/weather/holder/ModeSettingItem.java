/*
 * A setting row whose state is 1 only while the time format is 0. Toggling from 0 sets format 2
 * when the owning dialog's _24Time flag is set, else 1, and any non-zero format goes back to 0.
 */
package app.weather.holder;

import settings.SettingItem;

import app.prefs.UnitSettings;

public final class ModeSettingItem extends SettingItem {
    public final WizardSettingsDialog owner;

    public ModeSettingItem(WizardSettingsDialog wizardSettingsDialog, androidx.appcompat.widget.d0_2 popup, int itemId, int groupId, String title, String summary) {
        super(popup, itemId, groupId, title, summary);
        this.owner = wizardSettingsDialog;
    }

    @Override
    public final int getState() {
        return UnitSettings.getTimeFormat() == 0 ? 1 : 0;
    }

    @Override
    public final void toggle() {
        if (UnitSettings.getTimeFormat() == 0) {
            UnitSettings.setTimeFormat(this.owner._24Time ? 2 : 1);
        } else {
            UnitSettings.setTimeFormat(0);
        }
    }
}
