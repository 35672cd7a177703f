/*
 * A settings row that shows the theme title with the label of the current theme mode, refreshed
 * each time the row attaches to a window. Every constructor installs the same click listener, with
 * code 5.
 */
package fenvaro.app.weather.weather_01.fragment.settings;

import android.content.Context;
import android.util.AttributeSet;

import fenvaro.lib.weather.base.base_settings.EntranceSettingsItem;

import app.prefs.DisplaySettings;

import app.city.StringIds;

import app.weather.holder.ActionClickListener;

public class ThemeSettingsItem extends EntranceSettingsItem {
    public ThemeSettingsItem(Context context) {
        super(context);
        init();
    }

    public ThemeSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ThemeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnClickListener(new ActionClickListener(this, 5));
    }

    private void loadThemeSettings() {
        // Mode 1 shows the round label and mode 2 the square label. Any other value, including 0
        // or an unknown mode, falls back to the simple label.
        switch (DisplaySettings.getThemeMode()) {
            case 1:
                setText(StringIds.w_Settings_theme_title, StringIds.w_Settings_theme_round);
                break;
            case 2:
                setText(StringIds.w_Settings_theme_title, StringIds.w_Settings_theme_square);
                break;
            default:
                setText(StringIds.w_Settings_theme_title, StringIds.w_Settings_theme_simple);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadThemeSettings();
    }
}
