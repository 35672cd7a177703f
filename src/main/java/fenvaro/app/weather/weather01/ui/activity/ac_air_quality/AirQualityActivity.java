/*
 * Hosts the air-quality page for one saved city whose id arrives in the "cityId" extra. It
 * finishes immediately when no city matches. Otherwise it places an AirQualityFragment, given the
 * same id and city, into the root view.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_air_quality;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import common.app.weather.ui.page.ActivityHelper;
import shared.app.weather.ui.common.pages.airquality.AirQualityFragment;

import weather.forecast.alert.storm.radar.R;

public class AirQualityActivity extends WeatherActivityBase {

    public AirQualityActivity() {
    }

    /**
     * Only builds the intent; the caller must start it.
     */
    public static Intent startActivityIntent(AppCompatActivity activity, int cityId) {
        Intent intent = new Intent(activity, AirQualityActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, which is then looked up like any other id; a null result
        // closes the activity.
        int cityId = getIntent().getIntExtra("cityId", -1);
        City city = City.getCity(cityId);

        if (city == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_air_quality);
        ActivityHelper.setupWindow(this);

        AirQualityFragment fragment = new AirQualityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cityId", cityId);
        fragment.setArguments(bundle);
        // The fragment gets the city both as an argument id and as a direct object.
        fragment.city = City.getCity(cityId);

        // Skips the fragment transaction once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ac_root_view, fragment)
                .commit();
    }
}
