package app.startup;

import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;

/**
 * Callback of the rewarded video of the data-source row: once the video has earned its reward,
 * the source ticked in the row's dialog is applied and the main screen shown.
 */
public final class HourlyItemDecoration {
    public final DatasourceSettingsItem item;

    public HourlyItemDecoration(DatasourceSettingsItem item) {
        this.item = item;
    }

    /**
     * The reward was earned: switches to the ticked source and returns to the main screen.
     */
    public void onRewarded() {
        item.applySettings();
        item.jumpMainFragment();
    }
}
