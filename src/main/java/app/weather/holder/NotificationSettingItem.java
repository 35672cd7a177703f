/*
 * A setting row that covers three settings by kind: 0 is the Celsius switch, 1 is the time format,
 * and any other value is the weather notification preference. getState reports 1 for on and 0 for
 * off, and toggle flips the same setting.
 */
package app.weather.holder;

import settings.SettingItem;

import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.storage.PreferenceStore;

import java.util.HashSet;

public final class NotificationSettingItem extends SettingItem {
    public final int kind;

    public NotificationSettingItem(androidx.appcompat.widget.d0_2 popup, int itemId, int groupId, String title, String summary, int kind) {
        super(popup, itemId, groupId, title, summary);
        this.kind = kind;
    }

    @Override
    public final int getState() {
        switch (this.kind) {
            case 0:
                int celsiusState = 1;
                if (UnitSettings.isCelsius()) {
                    return celsiusState;
                }
                celsiusState = 0;
                return celsiusState;
            case 1:
                int formatState = 0;
                // Only format 1 counts as on; formats 0 and 2 both report 0.
                if (UnitSettings.getTimeFormat() != 1) {
                    return formatState;
                }
                formatState = 1;
                return formatState;
            default:
                HashSet entries = NotifySettings.entries;
                // The preference defaults to true, so an unset value reads as on.
                return PreferenceStore.getInstance().getBoolean("noti.weather?", true) ? 1 : 0;
        }
    }

    @Override
    public final void toggle() {
        switch (this.kind) {
            case 0:
                UnitSettings.setCelsius(!UnitSettings.isCelsius());
                break;
            case 1:
                // Any format other than 1, including 0, becomes 1, and format 1 becomes 2.
                UnitSettings.setTimeFormat(UnitSettings.getTimeFormat() == 1 ? 2 : 1);
                break;
            default:
                HashSet entries = NotifySettings.entries;
                // The negation of the current value is written through NotifySettings rather than
                // directly to the store.
                NotifySettings.setWeatherNotification(!PreferenceStore.getInstance().getBoolean("noti.weather?", true));
                break;
        }
    }
}
