package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import app.city.StringIds;
import app.prefs.NotifySettings;
import app.settings.click.TempRemindDialog;
import app.util.ClickGuard;

/**
 * Row for the temperature reminder. It shows the two thresholds the way the picker lists them,
 * for example "+3° / --", and a click opens the picker.
 */
public class TempRemindSettingsItem extends EntranceSettingsItem {
    /**
     * The open picker, or null. The dialog clears it when it is dismissed.
     */
    public TempRemindDialog mDialog;

    public TempRemindSettingsItem(Context context) {
        super(context);
        init();
    }

    public TempRemindSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TempRemindSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TempRemindSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnClickListener(view -> {
            if (!ClickGuard.isFastClick()) {
                mDialog = new TempRemindDialog(this);
                mDialog.showDialog();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onLoadSettingsInfo();
    }

    /**
     * Shows the warmer threshold as "+n°" and the colder one as "-n°"; 0 means off and shows
     * "--", as on the picker's wheels.
     */
    public void onLoadSettingsInfo() {
        int[] thresholds = NotifySettings.getTempThresholds();
        String warmer = thresholds[0] == 0 ? "--" : "+" + thresholds[0] + "°";
        String colder = thresholds[1] == 0 ? "--" : "-" + thresholds[1] + "°";
        setText(StringIds.w_Settings_notification_temp_remind, warmer + " / " + colder);
    }
}
