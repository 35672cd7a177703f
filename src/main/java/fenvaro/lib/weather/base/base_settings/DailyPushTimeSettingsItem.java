package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import app.city.StringIds;
import app.prefs.UnitSettings;
import app.settings.click.DailyPushTimeDialog;
import app.storage.PreferenceStore;
import app.task.SettingsChangeRouter;
import app.util.ClickGuard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Row for the daily push time. It shows the stored "HH:mm" time in the user's time format, or
 * "--" while the daily push is off, and a click opens the time picker.
 */
public class DailyPushTimeSettingsItem extends EntranceSettingsItem {
    /**
     * The open time picker, or null. The dialog clears it when it is dismissed.
     */
    public DailyPushTimeDialog mDialog;
    /**
     * Re-reads the row when the time format changes. Registered only while the row is attached.
     */
    private final SettingsChangeRouter mUnitListener = new SettingsChangeRouter(this, 2);

    public DailyPushTimeSettingsItem(Context context) {
        super(context);
        init();
    }

    public DailyPushTimeSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyPushTimeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DailyPushTimeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnClickListener(view -> {
            if (!ClickGuard.isFastClick()) {
                mDialog = new DailyPushTimeDialog(this);
                mDialog.showDialog();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UnitSettings.addListener(mUnitListener);
        onLoadSettingsInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        UnitSettings.removeListener(mUnitListener);
        super.onDetachedFromWindow();
    }

    /**
     * Shows the stored push time. A stored time that does not parse as "HH:mm" shows as "--",
     * the same as no time.
     */
    public void onLoadSettingsInfo() {
        String value = "--";
        String time = PreferenceStore.getInstance().getString("push.daily", null);
        if (time != null) {
            try {
                value = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US)
                        .format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
            } catch (ParseException ignored) {
            }
        }
        setText(StringIds.co_daily_push, value);
    }
}
