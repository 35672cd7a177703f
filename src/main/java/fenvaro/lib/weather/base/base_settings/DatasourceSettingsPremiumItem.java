package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.city.WeatherContext;
import app.settings.click.DatasourceDialogHolder;

/**
 * The data source row for subscribers: a ticked source is applied at once, behind a loading
 * dialog that closes when the cities are reloaded, with no video.
 */
public class DatasourceSettingsPremiumItem extends DatasourceSettingsItem {
    public static final String TAG = "DatasourceSettingsPremiumItem";

    public DatasourceSettingsPremiumItem(Context context) {
        super(context);
    }

    public DatasourceSettingsPremiumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatasourceSettingsPremiumItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DatasourceSettingsPremiumItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Applies another source at once: the holder's loading dialog shows while its refresh task
     * switches the source on a worker thread and then closes the dialog.
     */
    @Override
    public void onDialogCheckItem(int value) {
        if (value == currentItem.value) {
            super.onDialogCheckItem(value);
            return;
        }
        DatasourceDialogHolder holder = new DatasourceDialogHolder(value, this);
        holder.dialog.showDialog();
        WeatherContext.executor.execute(holder.refreshTask);
        currentItem = findOption(value);
        mTvValue.setText(currentItem.title);
        dismissRadioDialog();
    }

    /**
     * No video button for subscribers.
     */
    @Override
    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
