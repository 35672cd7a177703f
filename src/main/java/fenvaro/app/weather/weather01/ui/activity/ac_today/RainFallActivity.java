/*
 * Shows a city's precipitation forecast as two sideways-scrolling lists, one hourly and one daily,
 * with a banner ad below them. The city id arrives as an intent extra written by
 * startActivityIntent. onCreate resolves it with City.findById and closes the screen when no city
 * matches. Both adapters are filled once on create through HourlyWeatherLoader. They are filled
 * again whenever the city's listener reports the hourly or daily change bit. onDestroy detaches
 * the listener and destroys the banner, so the city stops calling back into a dead activity.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_today;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import weathercore.app.base.data.city.City;

import com.google.android.gms.ads.AdView;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import common.app.weather.ui.page.ActivityHelper;
import weatherui.app.base.ui.helper.list.adapter.DailyAdapter;
import weatherui.app.base.ui.helper.list.adapter.HourlyAdapter;

import promotion.library.base.core.ads.AdManager;

import java.util.ArrayList;

import weather.forecast.alert.storm.radar.R;

public class RainFallActivity extends WeatherActivityBase {

    public static final String TAG = RainFallActivity.class.getSimpleName();

    /**
     * Builds the launch intent. The "cityId" key must match the one onCreate reads, and the id
     * must belong to a City that findById can resolve, or the screen closes at once.
     */
    public static Intent startActivityIntent(AppCompatActivity activity, int cityId) {
        Intent intent = new Intent(activity, RainFallActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    /**
     * City whose forecast is shown. It stays null only when onCreate finishes early, which is why
     * onDestroy null-checks it.
     */
    public City weather;

    public RecyclerView hourlyRecycler;
    public HourlyAdapter hourlyAdapter;
    public RecyclerView dailyRecycler;
    public DailyAdapter dailyAdapter;
    public AdView adView;

    /**
     * Reacts to the city's change bitmask: a value of 12 has both bits set and reloads both lists,
     * while 4 alone reloads only the hourly list.
     */
    public final City.WeatherListener weatherListener = new City.WeatherListener() {
        @Override
        public void onChanged(int changedFlags) {
            // flag 4: hourly data changed, flag 8: daily data changed
            if ((changedFlags & 4) != 0) {
                refreshHourly(RainFallActivity.this);
            }
            if ((changedFlags & 8) != 0) {
                refreshDaily(RainFallActivity.this);
            }
        }

        @Override
        public void onCleared(int changedFlags) {

        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent the lookup receives -1. Any null result ends the activity
        // before a layout is set, so no view field or adapter is ever touched in that case.
        weather = City.findById(getIntent().getIntExtra("cityId", -1));
        if (weather == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_rain_fall);

        // 0x19000000 is ARGB black at alpha 0x19, a faint translucent tint shared by the toolbar
        // and the status bar.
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
        toolbarTvTitle.setText(getString(R.string.w01_data_precipitation) + "·" + weather.getLocation().getName());

        hourlyRecycler = findViewById(R.id.recycler_rain);
        // Both lists scroll horizontally. setHasFixedSize tells RecyclerView that data changes
        // never resize the list view itself.
        hourlyRecycler.setHasFixedSize(true);
        hourlyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dailyRecycler = findViewById(R.id.recycler_rain_day);
        dailyRecycler.setHasFixedSize(true);
        dailyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        hourlyAdapter = new HourlyAdapter(this);
        dailyAdapter = new DailyAdapter(this);
        hourlyRecycler.setAdapter(hourlyAdapter);
        dailyRecycler.setAdapter(dailyAdapter);


        // Registered before the first loads and removed in onDestroy. Both loads need the adapters
        // attached just above.
        weather.addListener(weatherListener);
        loadHourly();
        loadDaily();
        FrameLayout adFL = findViewById(R.id.ad_native_layout);
        // The returned AdView is kept so that onDestroy can destroy it; onDestroy null-checks it.
        adView = AdManager.getInstance().loadBanner(this, adFL);
    }


    @Override
    public void onDestroy() {
        if (weather != null) {
            weather.removeListener(weatherListener);
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static entry point used by the listener, which forwards to the instance loader of the given
     * activity.
     */
    public static void refreshHourly(final RainFallActivity activity) {
        activity.loadHourly();
    }

    public static void refreshDaily(final RainFallActivity activity) {

        activity.loadDaily();
    }

    /**
     * Fetches the daily entries for the city and replaces the adapter's whole data set. It relies
     * on dailyAdapter already existing, so it works only after onCreate has built it.
     */
    public final void loadDaily() {

        ArrayList<DailyWeatherEntity> beans = HourlyWeatherLoader.loadDaily(weather);
        dailyAdapter.setNewData(beans);
    }

    /**
     * Same as loadDaily for the hourly list: each call swaps in a freshly loaded list rather than
     * appending to the old one.
     */
    public final void loadHourly() {

        ArrayList<HourlyWeatherEntity> beans = HourlyWeatherLoader.loadHourly(weather);
        hourlyAdapter.setNewData(beans);
    }


}
