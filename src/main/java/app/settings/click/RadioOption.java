/*
 * Carries the value, title and recommendation flag that RadioSettingsDialog reads to build a row
 * and bind its radio button.
 */
package app.settings.click;

import app.layoutids.DrawableIds;

/**
 * One row in a {@link RadioSettingsDialog}.
 */
public final class RadioOption {
    public final int value;
    public final String title;
    public final int iconResId;
    /**
     * When true, the dialog shows iconResId on the row and adds the icon to its entrance
     * animation.
     */
    public boolean recommended = false;

    public RadioOption(int value, String title) {
        this.value = value;
        this.title = title;
        // Every option gets the same recommend icon. It is shown only for recommended options.
        iconResId = DrawableIds.base_ic_settings_recommend_datasource;
    }
}
