/*
 * Shows a radar page for one city: onCreate takes the city id from the launching intent and closes
 * at once when no city matches it. Otherwise it styles the window, inflates the layout and hands
 * the fg_base_scene container to the shared WeatherPages.radarPage object. onDestroy passes that
 * same container back to radarPage.
 */
package fenvaro.app.weather.weather_01.fragment.base_scene;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.g0;
import androidx.appcompat.widget.AppCompatTextView;

import city.CityManager;
import app.layoutids.ColorIds;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleUtils;
import fenvaro.weather.ui.WeatherPages;

public class RadarActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public ViewGroup baseSceneGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        // A missing extra gives -1, which still goes through the lookup; only a null result closes
        // the screen.
        int cityId = getIntent().getIntExtra("cityId", -1);
        if (null == CityManager.findCityById(cityId)) {
            finish();
            return;
        }
        getWindow().setStatusBarColor(getResources().getColor(ColorIds.bg_color_grey));
        // The background is chosen once, here, from the static MainActivity.isFirstLaunch flag, so
        // a later change to the flag does not restyle this window.
        getWindow().setBackgroundDrawableResource(MainActivity.isFirstLaunch ? DrawableIds.background_day_blur : DrawableIds.background_night_blur);
        setContentView(LayoutIds.ac_radar);
        findViewById(ViewIds.toolbar_btn_back).setOnClickListener(v -> finish());
        ((AppCompatTextView) findViewById(ViewIds.toolbar_tv_title)).setText(StringIds.w_Radar_title);
        baseSceneGroup = findViewById(ViewIds.fg_base_scene);
        // radarPage is a single static instance, and its calls run in this order: f, then the
        // static o with two colors and the font scale, then c with the city id.
        g0 mBaseSceneBase = WeatherPages.radarPage;
        mBaseSceneBase.f(baseSceneGroup, null);
        g0.o(baseSceneGroup, getResources().getColor(ColorIds.text_color_main_white), getResources().getColor(ColorIds.text_color_sub), FontScaleUtils.getFontScale());
        mBaseSceneBase.c(baseSceneGroup, cityId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WeatherPages.radarPage.q(baseSceneGroup);
    }
}
