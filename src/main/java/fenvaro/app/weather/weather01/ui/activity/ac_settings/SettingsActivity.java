/*
 * Builds the settings screen in the order the base class needs. super.onCreate applies the font
 * scale and registers the screen before the layout is inflated. The toolbar and back arrow are set
 * up next, and the fragment is added last.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import common.app.weather.ui.page.ActivityHelper;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import weather.forecast.alert.storm.radar.R;

/**
 * The older version's settings screen: a toolbar over SettingsFragment2.
 */
public class SettingsActivity extends WeatherActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, so the inflated views use the font scale chosen in the
        // settings.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The toolbar and the status bar get the same black at alpha 0x19 (25 of 255, about 10%),
        // so they read as one band.
        findViewById(R.id.include_toolbar).setBackgroundColor(0x19000000);
        getWindow().setStatusBarColor(0x19000000);
        ActivityHelper.setupWindow(this);

        AppCompatImageView back = findViewById(R.id.toolbar_normal_iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow acts like the system back key.
                onBackPressed();
            }
        });
        AppCompatTextView title = findViewById(R.id.toolbar_normal_tv_title);
        title.setText(R.string.co_settings);

        // A recreated screen keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ac_settings_container, new SettingsFragment2())
                    .commit();
        }
    }
}
