/*
 * Lists three distance units in a radio dialog and keeps the UnitSettings distance unit in step
 * with the user's choice. The base row reads loadCheckedValue on each attach and before the dialog
 * opens. It calls saveCheckedValue only when the user ticks an option other than the current one,
 * then reloads the row.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import app.city.StringIds;
import app.prefs.UnitSettings;
import app.settings.click.RadioOption;

/**
 * Row for the visibility unit, the UnitSettings distance unit: 0 km, 1 mile, 2 nautical mile,
 * labelled as the weather values show them.
 */
public class VisibilityUnitSettingsItem extends RadioDialogEntranceSettingsItem {
    public VisibilityUnitSettingsItem(Context context) {
        super(context);
        init();
    }

    public VisibilityUnitSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VisibilityUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VisibilityUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The dialog lists the options in the order they are added here.
     */
    private void init() {
        mSettingsItemList.add(new RadioOption(0, "km"));
        mSettingsItemList.add(new RadioOption(1, "mi"));
        mSettingsItemList.add(new RadioOption(2, "nl"));
    }

    @Override
    protected int getTitleRes() {
        return StringIds.co_visibility_unit;
    }

    @Override
    protected int loadCheckedValue() {
        // A stored value outside 0 to 2 shows as km, because findOption falls back to the first
        // option.
        return UnitSettings.getDistanceUnit();
    }

    @Override
    protected void saveCheckedValue(int value) {
        UnitSettings.setDistanceUnit(value);
    }
}
