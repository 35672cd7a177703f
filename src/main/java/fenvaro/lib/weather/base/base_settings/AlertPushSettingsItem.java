package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.city.StringIds;
import app.prefs.NotifySettings;
import app.settings.click.RadioOption;
import app.settings.click.SettingsRowClickListener;
import app.storage.PreferenceStore;

/**
 * Row for how weather alerts are shown: in a dialog over other apps (1) or as a notification
 * (0). The dialog needs the overlay permission, so choosing it without the permission shows a
 * button that asks for it first.
 */
public class AlertPushSettingsItem extends RadioDialogEntranceSettingsItem {
    /**
     * Runs when the user returns from the overlay permission page. The activity keeps it only
     * weakly, so the row holds it here.
     */
    public final Runnable mOverlayPermissionCallback = new Runnable() {
        @Override
        public void run() {
            // With the permission granted the dialog option is stored; otherwise the tick goes
            // back to the stored option.
            if (mActivity.hasOverlayPermission()) {
                NotifySettings.setAlertDialogEnabled(true);
                onLoadSettingsInfo();
                dismissRadioDialog();
            } else {
                notifyDialogCheckItem();
            }
        }
    };

    public AlertPushSettingsItem(Context context) {
        super(context);
        init();
    }

    public AlertPushSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlertPushSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AlertPushSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Context context = getContext();
        mSettingsItemList.add(new RadioOption(1, context.getString(StringIds.co_weather_alert_push_dialog)));
        mSettingsItemList.add(new RadioOption(0, context.getString(StringIds.co_weather_alert_push_notification)));
        setOnClickListener(new SettingsRowClickListener(this, 1));
    }

    @Override
    protected int getTitleRes() {
        return StringIds.co_weather_alert_push;
    }

    /**
     * The dialog option counts only while the overlay permission is granted, as NotificationWorker
     * shows the alert dialog only then ("noti.alert.dialog?", on when unset).
     */
    @Override
    protected int loadCheckedValue() {
        boolean dialog = PreferenceStore.getInstance().getBoolean("noti.alert.dialog?", true);
        return dialog && mActivity.hasOverlayPermission() ? 1 : 0;
    }

    @Override
    protected void saveCheckedValue(int value) {
        NotifySettings.setAlertDialogEnabled(value == 1);
    }

    /**
     * Choosing the dialog without the overlay permission shows the permission button instead of
     * storing the choice.
     */
    @Override
    public void onDialogCheckItem(int value) {
        if (value == 1 && value != currentItem.value && !mActivity.hasOverlayPermission()) {
            setDialogSubSceneVisible(true);
            return;
        }
        super.onDialogCheckItem(value);
    }

    /**
     * The button that opens the overlay permission page.
     */
    @Override
    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        return createSubSceneButton(container, StringIds.co_grant_overlay, new SettingsRowClickListener(this, 0));
    }
}
