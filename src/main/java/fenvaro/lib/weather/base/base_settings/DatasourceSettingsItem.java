package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.city.CityListManager;
import app.city.DeferredCallTask;
import app.city.StringIds;
import app.city.WeatherContext;
import app.settings.click.RadioOption;
import app.settings.click.SettingsClickListener;
import app.startup.CacheHolder;
import app.startup.HourlyItemDecoration;

import fenvaro.lib.weather.base.utils.PromotionFunctionManager;

/**
 * Row for the weather data source (CityListManager values 2, 3 and 4). Switching the source costs
 * a rewarded video: ticking another source shows a "watch a video" button, the ad flow ends in
 * applySettings, and jumpMainFragment then returns to the main screen.
 */
public class DatasourceSettingsItem extends RadioDialogEntranceSettingsItem {
    /**
     * Holds the cache the loading dialog of the ad flow uses.
     */
    public final CacheHolder mShowRewardAdHelper = new CacheHolder();
    /**
     * Callback of the rewarded ad shown for this row.
     */
    public final HourlyItemDecoration mShowRewardedAdCallback = new HourlyItemDecoration(this);
    /**
     * The source ticked in the dialog and waiting for the video, or null.
     */
    public RadioOption mCheckedItem;

    public DatasourceSettingsItem(Context context) {
        super(context);
        init();
    }

    public DatasourceSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DatasourceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DatasourceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The sources are listed in value order and named by their position, e.g. "Source 1" for
        // value 2.
        String name = getContext().getString(StringIds.co_source);
        for (int value = 2; value <= 4; value++) {
            mSettingsItemList.add(new RadioOption(value, name + " " + (value - 1)));
        }
        setOnClickListener(new SettingsClickListener(this, 1));
    }

    @Override
    protected int getTitleRes() {
        return StringIds.co_weather_datasource;
    }

    @Override
    protected int loadCheckedValue() {
        return CityListManager.getDataSource();
    }

    /**
     * Switches the source off the main thread; the switch reloads every city.
     */
    @Override
    protected void saveCheckedValue(int value) {
        WeatherContext.executor.execute(new DeferredCallTask(value));
    }

    /**
     * Another source is only remembered and the video button shown; the source changes in
     * applySettings.
     */
    @Override
    public void onDialogCheckItem(int value) {
        if (value == currentItem.value) {
            mCheckedItem = null;
            super.onDialogCheckItem(value);
            return;
        }
        mCheckedItem = findOption(value);
        setDialogSubSceneVisible(true);
    }

    /**
     * The button that starts the rewarded video.
     */
    @Override
    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        return createSubSceneButton(container, StringIds.co_weather_datasource_watch_video,
                new SettingsClickListener(this, 0));
    }

    /**
     * Switches to the source ticked in the dialog, shows it and closes the dialog. The stored
     * source changes on a worker thread, so the row shows the new source at once instead of
     * reading it back.
     */
    public void applySettings() {
        RadioOption option = mCheckedItem;
        mCheckedItem = null;
        saveCheckedValue(option.value);
        currentItem = option;
        mTvValue.setText(option.title);
        dismissRadioDialog();
    }

    /**
     * Returns to the main screen, which shows the cities from the new source.
     */
    public void jumpMainFragment() {
        mActivity.showMain();
    }

    /**
     * A promotion dialog target standing for a source choice of this row. The field keeps the
     * name its users read it by.
     */
    public static final class SelectTarget implements PromotionFunctionManager.SettingsTarget {
        public final DatasourceSettingsItem this$0;

        public SelectTarget(DatasourceSettingsItem item) {
            this$0 = item;
        }
    }
}
