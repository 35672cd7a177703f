/*
 * Keeps one switch row in step with the stored weather-notification flag. The base row calls
 * onLoadSettingsInfo on each attach, which reads the flag and sets the switch without reporting a
 * change. Each later toggle by the user reaches onSwitchCheckedChanged, which passes the switch's
 * new state to NotifySettings.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import app.city.StringIds;
import app.prefs.NotifySettings;
import app.storage.PreferenceStore;

/**
 * Switch for the ongoing weather notification ("noti.weather?", on when unset).
 */
public class NotificationWeatherSettingsItem extends SwitchSettingsItem {
    public NotificationWeatherSettingsItem(Context context) {
        super(context);
    }

    public NotificationWeatherSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationWeatherSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NotificationWeatherSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLoadSettingsInfo() {
        mTvTitle.setText(StringIds.w_Settings_notification_weather);
        // A missing key reads as true, so the switch starts on before the user has ever changed
        // it.
        setCheckedSilently(PreferenceStore.getInstance().getBoolean("noti.weather?", true));
    }

    @Override
    public void onSwitchCheckedChanged() {
        // NotifySettings tells its listeners, which start or stop the notification.
        NotifySettings.setWeatherNotification(mSwitch.isChecked());
    }
}
