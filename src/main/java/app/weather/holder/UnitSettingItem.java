/*
 * A setting row tied to one unit value, for speed when kind is 0 and for precipitation otherwise.
 * It reports 1 while that unit is selected; toggling selects it, or falls back to unit 1 when it
 * is already selected.
 */
package app.weather.holder;

import settings.SettingItem;

import app.prefs.UnitSettings;

public final class UnitSettingItem extends SettingItem {
    public final int kind;
    public final int value;

    public UnitSettingItem(androidx.appcompat.widget.d0_2 popup, int itemId, int groupId, String title, int value, int kind) {
        // The unit label, inch for kind 1 and mph otherwise, goes into the superclass argument
        // slot ahead of the given title.
        super(popup, itemId, groupId, kind == 1 ? "inch" : "mph", title);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final int getState() {
        int state;
        switch (this.kind) {
            case 0:
                if(UnitSettings.getSpeedUnit() == value){
                    state = 1;
                } else {
                    state = 0;
                }
                return state;
            default:
                boolean selected;
                selected = UnitSettings.getPrecipitationUnit() == value;
                return selected ? 1 : 0;
        }
    }

    @Override
    public final void toggle() {
        switch (this.kind) {
            case 0:
                int speedUnit = UnitSettings.getSpeedUnit();
                int newSpeedUnit = this.value;
                // Toggling an already selected row falls back to unit 1. Value 2 with speed unit 2
                // sets 1, while value 1 with unit 1 leaves it at 1, so that row cannot be switched
                // off.
                if (speedUnit == newSpeedUnit) {
                    newSpeedUnit = 1;
                }
                UnitSettings.setSpeedUnit(newSpeedUnit);
                break;
            default:
                int precipitationUnit = UnitSettings.getPrecipitationUnit();
                int newPrecipitationUnit = this.value;
                // The same fallback to unit 1 applies to precipitation.
                if (precipitationUnit == newPrecipitationUnit) {
                    newPrecipitationUnit = 1;
                }
                UnitSettings.setPrecipitationUnit(newPrecipitationUnit);
                break;
        }
    }
}
