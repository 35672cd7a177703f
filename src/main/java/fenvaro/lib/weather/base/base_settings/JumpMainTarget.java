package fenvaro.lib.weather.base.base_settings;

/**
 * Where to go once an ad closes after a data source choice: the main screen of the row that
 * selectTarget stands for.
 */
public final class JumpMainTarget {
    public final DatasourceSettingsItem.SelectTarget selectTarget;

    public JumpMainTarget(DatasourceSettingsItem.SelectTarget selectTarget) {
        this.selectTarget = selectTarget;
    }
}
