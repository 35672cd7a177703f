/*
 * Shows the current conditions for one city: a main temperature plus a vertical list of eighteen
 * labelled rows, each with an icon, a name and a value. Every value comes from the first hourly
 * forecast entry. The city id arrives as an intent extra, and onCreate finishes if no City matches
 * it. loadHourly runs on create and again whenever the city's listener reports change bit 4.
 * bindHourly rewrites the rows by fixed index through putDataWithListener, which reuses existing
 * child views and inflates only the missing ones, so repeated refreshes never lengthen the list.
 * The wind speed and wind gust rows show an info icon that opens a tips dialog, and the tips area
 * opens the life index screen.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_today;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;
import fenvaro.app.weather.weather01.ui.activity.ac_life_index.LifeIndexActivity;

import weatherui.app.base.common.view.TipsDialog;
import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import common.app.weather.data.util.WeatherFormatter;
import common.app.weather.ui.page.ActivityHelper;

import java.util.ArrayList;
import java.util.Locale;

import weather.forecast.alert.storm.radar.R;

public class TodayDetailActivity extends WeatherActivityBase
{

    public static final String TAG = TodayDetailActivity.class.getSimpleName();

    /**
     * The "cityId" key must match what onCreate reads; an unknown id closes the screen right after
     * launch.
     */
    public static Intent startActivityIntent(AppCompatActivity activity, int cityId)
    {
        Intent intent = new Intent(activity, TodayDetailActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    public TextView temperatureView;
    /**
     * Container whose child position equals the row index passed to putData.
     */
    public LinearLayout infoContainer;
    public City weather;

    /**
     * Only bit 4 is handled, because this screen shows hourly data alone; other change bits leave
     * the rows as they are.
     */
    public final City.WeatherListener weatherListener = new City.WeatherListener()
    {
        @Override
        public void onChanged(int changedFlags)
        {
            // flag 4: hourly data changed
            if ((changedFlags & 4) != 0)
            {
                refreshHourly(TodayDetailActivity.this);
            }
        }

        @Override
        public void onCleared(int changedFlags)
        {

        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1. A null lookup finishes before setContentView, so
        // temperatureView and infoContainer stay unset and are never used.
        weather = City.findById(getIntent().getIntExtra("cityId", -1));
        if (weather == null)
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_today_detail);

        findViewById(R.id.include_toolbar).setBackgroundColor(0x19000000);
        getWindow().setStatusBarColor(0x19000000);

        ActivityHelper.setup(this);

        AppCompatImageView toolbarIvBack = findViewById(R.id.toolbar_normal_iv_back);
        toolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AppCompatTextView toolbarTvTitle = findViewById(R.id.toolbar_normal_tv_title);
        toolbarTvTitle.setText(getString(R.string.w01_CurrentWeather_title) + "·" + weather.getLocation().getName());

        ImageView mainIc = findViewById(R.id.iv_main_ic);
        // Fixed icon, set once and never changed by weather data.
        mainIc.setImageResource(R.drawable.ic_today01_index);

        temperatureView = findViewById(R.id.tv_main_temp);
        infoContainer = findViewById(R.id.layout_day);

        findViewById(R.id.layout_main_tips).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The fast-click guard drops rapid repeat taps so one tap opens one screen. The
                // isFinishing check avoids starting a new screen from an activity that is already
                // closing.
                if (ActivityHelper.isFastClick())
                {
                    return;
                }
                if (isFinishing())
                {
                    return;
                }
                // Passes the location's id as the city id for the life index screen.
                Intent intent = LifeIndexActivity.startActivityIntent(TodayDetailActivity.this, weather.getLocation().getId());
                ActivityHelper.startWithTransition(TodayDetailActivity.this, intent);
            }
        });

        weather.addListener(weatherListener);
        // Initial fill. If the loader returns nothing, no rows exist until a later hourly change
        // brings data.
        loadHourly();
    }

    @Override
    public void onDestroy()
    {
        if (weather != null)
        {
            weather.removeListener(weatherListener);
        }
        super.onDestroy();
    }

    /**
     * Static forwarder called by the listener with the owning activity.
     */
    public static void refreshHourly(final TodayDetailActivity activity)
    {
        activity.loadHourly();
    }

    /**
     * The parameter named weather hides the field of the same name; every row here reads from this
     * one hourly entry. Percentages use "%.1f%%" with the default locale, so in a dot-decimal
     * locale a humidity of 63.25 shows as "63.3%". The UV row is "lv" joined to whatever
     * getUvIndex returns. Rows 6 and 7 share one label string but show the direction text and the
     * degree value respectively.
     */
    public final void bindHourly(final HourlyWeatherEntity weather)
    {
        temperatureView.setText(WeatherFormatter.formatHourlyTemperature(weather, false));
        putData(0, R.drawable.ic_hour01_real_feel_temp, R.string.w01_data_feel_like, WeatherFormatter.formatTemperature(weather.getRealFeelTemperature(), false));
        putData(1, R.drawable.ic_hour02_wet_bulb_temp, R.string.w01_data_wet_blub_temp, WeatherFormatter.formatTemperature(weather.getWetBulbTemperature(), false));
        putData(2, R.drawable.ic_hour03_dew_point, R.string.w01_data_dew_point, WeatherFormatter.formatTemperature(weather.getDewPoint(), false));
        putData(3, R.drawable.ic_hour04_humidity, R.string.w01_data_humidity, String.format(Locale.getDefault(), "%.1f%%", weather.getHumidity()));
        // Only rows 4 and 5 get a click listener, so only they show the info icon.
        putDataWithListener(4, R.drawable.ic_hour05_wind_speed, R.string.w01_data_wind_speed, WeatherFormatter.formatWindSpeed(weather.getWindSpeed(), true), tipsClickListener);
        putDataWithListener(5, R.drawable.ic_day10_wind_gusts, R.string.w01_data_wind_gust, WeatherFormatter.formatWindSpeed(weather.getWindGust(), true), tipsClickListener);
        putData(6, R.drawable.ic_hour07_wind_direction, R.string.w01_data_wind_dir, weather.getWindDirection());
        putData(7, R.drawable.ic_hour08_wind_direction, R.string.w01_data_wind_dir, String.format(Locale.getDefault(), "%.1f°", weather.getWindDegree()));
        putData(8, R.drawable.ic_hour09_visibility, R.string.w01_data_visibility, WeatherFormatter.formatVisibility(weather.getVisibility()));
        putData(9, R.drawable.ic_day11_uv_index, R.string.w01_data_uv_index, "lv" + weather.getUvIndex());
        putData(10, R.drawable.ic_hour11_cloud_cover, R.string.co_cloud_cover, String.format(Locale.getDefault(), "%.1f%%", weather.getCloudCover()));
        putData(11, R.drawable.ic_hour12_ceiling, R.string.w01_data_ceiling, String.format(Locale.getDefault(), "%.1fm", weather.getCeiling()));
        putData(12, R.drawable.ic_hour13_chance_of_rain, R.string.w01_data_rain_prob, String.format(Locale.getDefault(), "%.1f%%", weather.getRainProbability()));
        putData(13, R.drawable.ic_hour14_rain, R.string.w01_data_rain_quan, WeatherFormatter.formatRainAmount(weather.getRainAmount()));
        putData(14, R.drawable.ic_hour15_chance_of_snow, R.string.w01_data_snow_prob, String.format(Locale.getDefault(), "%.1f%%", weather.getSnowProbability()));
        putData(15, R.drawable.ic_hour16_snow, R.string.w01_data_snow_quan, WeatherFormatter.formatSnowAmount(weather.getSnowAmount()));
        putData(16, R.drawable.ic_hour17_chance_of_ice, R.string.w01_data_ice_prob, String.format(Locale.getDefault(), "%.1f%%", weather.getIceProbability()));
        putData(17, R.drawable.ic_hour18_ice, R.string.w01_data_ice_quan, WeatherFormatter.formatRainAmount(weather.getIceAmount()));
    }

    /**
     * Only entry 0 is bound. An empty list returns early and leaves the values from the previous
     * bind on screen.
     */
    public final void loadHourly()
    {
        ArrayList<HourlyWeatherEntity> beans = HourlyWeatherLoader.loadHourly(weather);
        if (beans.isEmpty())
        {
            return;
        }

        bindHourly(beans.get(0));
    }


    /**
     * Passing a null listener hides the info icon and clears any click listener an earlier call
     * put on that row.
     */
    public final synchronized void putData(int index, @DrawableRes int resHotColorRes, @StringRes int nameRes, String value)
    {
        putDataWithListener(index, resHotColorRes, nameRes, value, null);
    }

    /**
     * A negative index returns without any change. Rows are matched by child position: an index
     * below the child count reuses that child, otherwise one row is inflated and appended at the
     * end. For example, with 3 rows present, index 5 lands at position 3, not 5. Callers therefore
     * fill indexes in order from 0, as bindHourly does.
     */
    public final synchronized void putDataWithListener(int index, @DrawableRes int resHotColorRes, @StringRes int nameRes, String value, View.OnClickListener listener)
    {
        if (index < 0)
        {
            String msg = "putData: illegal arg position:" + index;
            return;
        }

        View infoItem;
        int viewCount = infoContainer.getChildCount();
        if (index < viewCount)
        {
            infoItem = infoContainer.getChildAt(index);
        } else
        {
            // Inflating with attachToRoot false gives the row layout params from the container;
            // addView then attaches it.
            infoItem = LayoutInflater.from(this).inflate(R.layout.item_nowadays_info_plus, infoContainer, false);
            infoContainer.addView(infoItem);
        }
        ImageView iv = infoItem.findViewById(R.id.iv_icon);
        TextView dataName = infoItem.findViewById(R.id.tv_main);
        TextView dataValue = infoItem.findViewById(R.id.tv_value);
        iv.setImageResource(resHotColorRes);
        dataName.setText(nameRes);
        dataValue.setText(value);

        ImageView ivInfo = infoItem.findViewById(R.id.ic_info);
        iv.setImageResource(resHotColorRes);
        dataName.setText(nameRes);
        dataValue.setText(value);
        // The icon's visibility tracks whether a listener is present, and the listener is
        // reassigned on every call, so a reused row keeps no stale handler.
        ivInfo.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        infoItem.setOnClickListener(listener);
    }

    /**
     * Shared by the wind speed and wind gust rows. The fast-click guard keeps a double tap from
     * opening two dialogs.
     */
    public final View.OnClickListener tipsClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (ActivityHelper.isFastClick())
            {
                return;
            }
            new TipsDialog(TodayDetailActivity.this).show();
        }
    };
}
