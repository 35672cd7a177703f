/*
 * Shows one city's daily forecast as a vertical list and opens the paged day view for a tapped
 * row. onCreate resolves the city from the cityId extra, closes at once if it is unknown, then
 * builds the toolbar, the list and the adapter, registers the city listener and loads the data.
 * The listener reloads the whole list on matching change reasons, and onDestroy unregisters it.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_daily;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import common.app.weather.ui.page.ActivityHelper;
import weatherlib.app.common.ui.page.adapter.daily.ListWeatherAdapter;

import java.util.ArrayList;

import weather.forecast.alert.storm.radar.R;

public class ListDailyWeatherActivity extends WeatherActivityBase {
    /**
     * Only the city is passed; this screen has no preselected day.
     */
    public static Intent startActivityIntent(AppCompatActivity activity, int cityId) {
        Intent intent = new Intent(activity, ListDailyWeatherActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    private City city;
    private ListWeatherAdapter adapter;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check also covers a missing extra, which becomes -1. Finishing before
        // setContentView leaves city null, and onDestroy checks for that.
        city = City.findById(getIntent().getIntExtra("cityId", -1));
        if (city == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_list_daily_weather);
        View includeToolbar = this.findViewById(R.id.include_toolbar);
        includeToolbar.setBackgroundColor(0x19000000);
        getWindow().setStatusBarColor(0x19000000);

        ActivityHelper.setupWindow(this);

        AppCompatImageView backImageView = findViewById(R.id.toolbar_normal_iv_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AppCompatTextView titleTextView = findViewById(R.id.toolbar_normal_tv_title);
        titleTextView.setText(getString(R.string.w01_Daily_DailyForecast) + "·" + city.getInfo().getName());

        RecyclerView recyclerView = findViewById(R.id.ac_list_daily_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ListWeatherAdapter(this) {
            @Override
            public void onItemClick(int position, DailyWeatherEntity item, boolean isVisitText) {
                // Skips the launch if this activity is already closing.
                if (!ListDailyWeatherActivity.this.isFinishing()) {
                    // The item's own city and day ids are passed, so the day view selects the
                    // tapped day through its dailyId.
                    Intent intent = DailyWeatherActivity.startActivityIntent(ListDailyWeatherActivity.this, item.getCityId(), item.getDailyId());
                    ActivityHelper.startWithTransition(ListDailyWeatherActivity.this, intent);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // The listener is registered only after the adapter exists, because loadData writes to it.
        city.addListener(cityListener);
        loadData();
    }

    @Override
    public void onDestroy() {
        if (city != null) {
            city.removeListener(cityListener);
        }
        super.onDestroy();
    }

    private final City.CityListener cityListener = new City.CityListener() {
        @Override
        public void onReset(int reason) {

        }

        @Override
        public void onChanged(int reason) {
            // Only a reason with the bit value 8 set reloads the list; onReset is ignored.
            if ((reason & 8) != 0) {
                loadData();
            }
        }
    };

    private void loadData() {
        ArrayList<DailyWeatherEntity> dailyList = HourlyWeatherLoader.loadDaily(city);
        // Each load replaces the whole list; there is no selection or scroll position to keep.
        adapter.setNewData(dailyList);
    }
}
