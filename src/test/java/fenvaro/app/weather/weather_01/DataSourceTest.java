/*
 * Drives the data source switch through the UI and checks the result in CityListManager's static
 * state. Both tests start the app through TestHost, click with SettingsTest.click and poll with
 * TestHost.idleUntil for the new source number and the loading flag before they assert. The first
 * test reaches the preview through the main page's forecast cards, and the second goes through the
 * settings row's radio dialog.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.ViewIds;
import app.settings.ui.SettingsFragment;
import app.weather.animation.WeatherCardBinding;
import app.weather.forecast.ForecastSource;
import app.weather.preview.PreviewFragment;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The preview shows the city's forecast from each source, and OK switches the source; the
 * settings row switches it after a video, or without one when no video loads.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
    @After
    public void finish() {
        // Runs after each test, including one that fails mid-way, so the next test starts after
        // TestHost.finish.
        TestHost.finish();
    }

    @Test
    public void previewShowsEachSourceAndConfirmingSwitchesAndRefetches() {
        // Services, the first-run state and a city are set up in this order before the main
        // activity starts, so the main page has a city to show.
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        MainActivity activity = TestHost.startMain(null);
        // The top card's temperature view only exists once the city's page has bound its first
        // card.
        TestHost.idleUntil(() -> activity.findViewById(ViewIds.holder_top_tv_temp) != null);
        // "More forecasts" shows every card; the last one leads to the preview
        SettingsTest.click(activity.findViewById(ViewIds.fg_main_page_div_drag_up));
        RecyclerView cards = activity.findViewById(ViewIds.fg_main_page_RecyclerView);
        // RecyclerView binds only positions near the visible one, so the list is scrolled to the
        // last card, which holds the preview button; with 10 cards that is position 9.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        // A simulated second of main-looper time lets the scroll lay out and bind that card before
        // its button is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SettingsTest.click(activity.findViewById(ViewIds.holder_bottom_btn_preview));
        PreviewFragment preview = SettingsTest.shown(activity, PreviewFragment.class);
        WeatherCardBinding[] sources = {preview.binding.currentWorldWeatherOnline, preview.binding.currentWeatherBit, preview.binding.currentOpenWeather};
        // "--" is the placeholder until a forecast arrives; once this card has a value, the loop
        // expects every card to show whole degrees such as "-3°" or "21°".
        TestHost.idleUntil(() -> !"--".equals(preview.binding.currentWeatherBit.temperatureText.getText().toString()));
        for (WeatherCardBinding source : sources) {
            assertTrue(source.temperatureText.getText().toString(), source.temperatureText.getText().toString().matches("-?[0-9]+°"));
        }
        // The first card starts ticked, so the later switch shows the tick moving.
        assertTrue(preview.binding.currentWorldWeatherOnline.tickButton.isChecked());
        // Kept so the main page's top card can be compared with the chosen source after the
        // switch.
        String weatherBitTemperature = preview.binding.currentWeatherBit.temperatureText.getText().toString();

        // a source ticked in the hourly view is the choice too
        SettingsTest.click(preview.binding.typeButton);
        // The hourly view comes from the type dialog, and its select area ticks a source just as
        // the current view does.
        SettingsTest.click(preview.typeDialog.container.findViewById(ViewIds.fg_preview_btn_type_hourly));
        SettingsTest.click(preview.binding.hourlyWeatherBit.selectArea);
        SettingsTest.click(preview.binding.okButton);
        // Waiting on both values means the reload that follows the switch has ended before the
        // city is read.
        TestHost.idleUntil(() -> CityListManager.getDataSource() == 3 && !CityListManager.loading);

        // The "main" fragment is visible again, so OK closes the preview.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("main").isVisible());
        // the city is reloaded with the WeatherBit forecast source, which fetches its forecasts
        CityDataManager city = (CityDataManager) CityListManager.getCities().get(0);
        assertEquals(3, city.sourceSet.dataSource);
        assertEquals(1, ((ForecastSource) city.sourceSet.a).mode);
        TestHost.idleUntil(() -> !city.getCityCopy().isEmpty());
        assertFalse(city.getCityCopy().isEmpty());
        // The top card now shows the temperature that the preview gave for the chosen source.
        assertEquals(weatherBitTemperature, ((TextView) activity.findViewById(ViewIds.holder_top_tv_temp)).getText().toString());
    }

    @Test
    public void settingsRowWithNoVideoToWatchSwitchesTheSourceWithoutOne() {
        SettingsFragment settings = SettingsTest.open("settings", SettingsFragment.class);
        MainActivity activity = (MainActivity) settings.activity;
        DatasourceSettingsItem row = activity.findViewById(ViewIds.DatasourceSettingsItem);
        SettingsTest.click(row);
        // ticking another source offers its video; the ad network has none to give
        SettingsTest.click((View) row.mRadioDialog.radioController.buttons.get(3).getParent());
        View watchVideo = row.mRadioDialog.subSceneView;
        assertEquals("Watch a video to switch the data source", ((TextView) watchVideo).getText().toString());
        // Ticking alone leaves the source at 2 until the video prompt is clicked.
        assertEquals(2, CityListManager.getDataSource());
        SettingsTest.click(watchVideo);
        TestHost.idleUntil(() -> CityListManager.getDataSource() == 3 && !CityListManager.loading);

        assertEquals(3, CityListManager.getDataSource());
        // The dialog reference is cleared once the switch is done.
        assertEquals(null, row.mRadioDialog);
        assertEquals("Source 2", row.mTvValue.getText().toString());
        assertTrue(activity.mainFragment.isVisible());
    }
}
