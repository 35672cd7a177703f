/*
 * Shows a wind map for one city inside this screen's layout. The city id comes from the intent
 * extra, and the screen finishes if no City matches it. Inflating the layout is wrapped so that
 * any Throwable is logged and the screen closes instead of crashing. After toolbar setup, a
 * WindyMapController is built on the main ConstraintLayout with the city and a key string, then
 * started. onDestroy stops it, and the null check covers the early-finish paths where it was never
 * created.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_windy_map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import shared.app.weather.base.AppConfig;
import weatherui.app.base.common.view.WindyMapController;
import common.app.weather.ui.page.ActivityHelper;

import weather.forecast.alert.storm.radar.R;

public class WindyMapActivity extends WeatherActivityBase
{

    /**
     * The "cityId" key must match what onCreate reads.
     */
    public static Intent startActivityIntent(AppCompatActivity activity, int cityId)
    {
        Intent intent = new Intent(activity, WindyMapActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    /**
     * Map controller, set only after the layout inflates and the toolbar is ready; null on every
     * early-finish path.
     */
    public WindyMapController windyMap;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        City weather = City.findById(getIntent().getIntExtra("cityId", -1));
        if (weather == null)
        {
            finish();
            return;
        }
        // Any Throwable from inflation, not just an Exception, is logged and ends the activity.
        // windyMap then stays null, which onDestroy allows for.
        try
        {
            setContentView(R.layout.activity_windy_map);
        } catch (Throwable e)
        {
            AppConfig.Logger.error(e);
            finish();
            return;
        }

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
        // Title is the location name alone, with no prefix label.
        toolbarTvTitle.setText(weather.getLocation().getName());

        ConstraintLayout mainLayout = findViewById(R.id.ac_windy_map_main);
        // Built on the root layout with the resolved city. start() must follow construction, and
        // the stop() in onDestroy pairs with it.
        windyMap = new WindyMapController(mainLayout, weather, "YOUR_WINDY_API_KEY");
        windyMap.start();
    }

    @Override
    public void onDestroy()
    {
        // Null when onCreate finished early, so the map is stopped only if it was built.
        if (windyMap != null)
        {
            windyMap.stop();
        }
        super.onDestroy();
    }
}
