/*
 * Shows a vertical list of hourly forecasts for one city and keeps it in step with that city's
 * data. onCreate resolves the city from the "cityId" extra, builds the toolbar and RecyclerView,
 * registers cityListener on the city and fills the adapter once. Later change callbacks that carry
 * bit 4 reload the list through refreshOnChange and loadHourlyData. Tapping a row opens the detail
 * screen for that single hour. The listener stays registered from onCreate until onDestroy removes
 * it.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_hourly;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import weatherlib.app.common.base.utils.HourlyWeatherLoader;

import common.app.weather.ui.page.ActivityHelper;

import common.app.weather.ui.page.component.hourly.HourlyItemDecoration;
import common.app.weather.ui.page.component.hourly.HourlyWeatherAdapter;

import java.util.ArrayList;

import weather.forecast.alert.storm.radar.R;

public class ListHourlyWeatherActivity extends WeatherActivityBase
{
    public HourlyWeatherAdapter adapter;

    public City city;

    /**
     * Held as a final field so the same instance is passed to addListener in onCreate and to
     * removeListener in onDestroy, letting the removal match the registration.
     */
    public final City.CityListener cityListener = new City.CityListener()
    {
        @Override
        public void onCityChanged(int flags)
        {
            // bit 4 reloads the hourly list
            if ((flags & 4) != 0)
            {
                refreshOnChange(ListHourlyWeatherActivity.this);
            }
        }

        @Override
        public void onCityRemoved(int cityId)
        {
        }
    };

    /**
     * Builds the intent callers use to open this screen; onCreate reads the "cityId" extra back
     * and falls back to -1 when it is missing.
     */
    public static Intent startActivityIntent(AppCompatActivity from, int cityId)
    {
        Intent intent = new Intent(from, ListHourlyWeatherActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing extra gives -1, and if no city matches, the screen closes before any layout is
        // set, so the adapter and listener are never created.
        city = City.findById(getIntent().getIntExtra("cityId", -1));
        if (city == null)
        {
            finish();
            return;
        }
        setContentView(R.layout.activity_list_hourly_weather);
        // Color.TRANSPARENT is 0, so the sum is 0x19000000, which is black at alpha 0x19 out of
        // 0xFF: a faint tint shared by the toolbar and the status bar.
        findViewById(R.id.include_toolbar).setBackgroundColor(Color.TRANSPARENT + 0x19000000);
        getWindow().setStatusBarColor(Color.TRANSPARENT + 0x19000000);
        ActivityHelper.setupStatusBar(this);
        AppCompatImageView toolbarIvBack = findViewById(R.id.toolbar_normal_iv_back);
        toolbarIvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        AppCompatTextView tvTitle = findViewById(R.id.toolbar_normal_tv_title);
        tvTitle.setText(getString(R.string.w01_Hourly_HourlyForecast) + "·" + city.getCityEntity().getName());

        RecyclerView recyclerView = findViewById(R.id.ac_list_hourly_RecyclerView);
        adapter = new HourlyWeatherAdapter(this)
        {
            @Override
            public void onItemClick(int pos, HourlyWeatherEntity entity)
            {
                // Rapid repeat taps are dropped so that one tap opens one detail screen, and the
                // isFinishing check stops a launch from a screen that is already closing.
                if (ActivityHelper.isFastClick()) return;
                if (!isFinishing())
                {
                    Intent intent = HourlyWeatherActivity.startActivityIntent(ListHourlyWeatherActivity.this, city.getCityEntity().getId(), entity.getId());
                    ActivityHelper.startActivity(ListHourlyWeatherActivity.this, intent);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HourlyItemDecoration(this));

        // Registered only after the adapter exists, because a change callback calls
        // loadHourlyData, which writes into the adapter.
        city.addListener(cityListener);

        loadHourlyData();
    }

    @Override
    public void onDestroy()
    {
        // city is null when onCreate returned early, and in that case no listener was ever added.
        if (city != null)
        {
            city.removeListener(cityListener);
        }
        super.onDestroy();
    }

    public final void loadHourlyData()
    {
        // Fetches the full hourly list for the current city and hands the whole list to the
        // adapter, both at creation and on each qualifying change.
        ArrayList<HourlyWeatherEntity> list = HourlyWeatherLoader.getHourlyList(city);
        adapter.setNewData(list);
    }
    
    public static void refreshOnChange(ListHourlyWeatherActivity self)
    {
        self.loadHourlyData();
    }
}
