/*
 * Robolectric tests that drive the older weather screens and MainWeatherService as the system
 * would start them. Each test sets up app state through TestHost, usually startServices and then
 * addCity, and builds activities or the service with Robolectric. It then idles the main looper so
 * queued and delayed work runs before it checks views, notifications, started intents and stored
 * cities. Tests read fields the screens expose, such as titleText, temperatureText and pager. The
 * controller field keeps the one activity a test leaves open, and finish() tears it down and
 * resets TestHost after every test.
 */
package fenvaro.app.weather.weather01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import common.app.weather.data.prefs.CityPrefs;
import common.app.weather.data.util.WeatherFormatter;
import fenvaro.app.weather.weather01.ui.activity.ac_city_management.CityAddActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_daily.DailyWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_launcher.LauncherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_main.MainWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_settings.SettingsActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_settings.WidgetInfoActivity;
import fenvaro.app.weather.weather01.ui.service.MainWeatherService;
import fenvaro.app.weather.weather_01.TestHost;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import weather.base.app.ui.main.view.page.WeatherPageFragment;
import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import weatherlib.base.core.ui.common.widget.dialog.OptionPickerDialog;
import weather.forecast.alert.storm.radar.R;
import weathercore.app.base.data.city.City;

/** The older version's screens and service, started directly as Android would. */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionTest {
    /**
     * Set only by tests that leave an activity open; it stays null in the others, which finish()
     * allows for.
     */
    private ActivityController<?> controller;

    @After
    public void finish() {
        if (controller != null) {
            // Walks the activity back down from the resumed state that setup() leaves it in, in
            // lifecycle order.
            controller.pause().stop().destroy();
        }
        // Runs after every test, whether or not an activity was opened.
        TestHost.finish();
    }

    @Test
    public void launcherOpensTheMainScreenWithTheCityWeather() {
        TestHost.startServices();
        // The city saved here is the one the launcher, the main screen and the notification are
        // expected to show.
        TestHost.addCity();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The shadow records activities started by the launcher; this pops the first one.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertTrue(launcher.isFinishing());
        assertEquals(MainWeatherActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the launcher's own intent, so any extras it set reach the
        // main screen unchanged.
        controller = Robolectric.buildActivity(MainWeatherActivity.class, next).setup();
        // Advances the main looper clock five seconds so delayed posts, such as weather loading,
        // run before the views are read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        MainWeatherActivity main = (MainWeatherActivity) controller.get();
        WeatherPageFragment page = (WeatherPageFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(page.getCity().getCityEntity().getCityName(), main.titleText.getText().toString());
        // The pattern allows an optional minus sign, digits, a degree sign, then anything, for
        // example "-3°C" or "21°F".
        assertTrue(page.temperatureText.getText().toString(), page.temperatureText.getText().toString().matches("-?\\d+°.*"));
    }

    @Test
    public void serviceShowsTheCityTemperatureInItsNotification() {
        TestHost.startServices();
        TestHost.addCity();
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as a started service
        // would receive them.
        MainWeatherService service = Robolectric.buildService(MainWeatherService.class).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        City city = City.getCity(service.getCurrentCityId());
        // Reads the notification most recently passed to startForeground, so this fails unless the
        // service went into the foreground.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The title must be the city name, a space and the temperature, for example "Paris 18°C".
        assertTrue(title, title.matches(city.getCityEntity().getCityName() + " -?\\d+°.*"));
        // The service was not kept in a controller, so it is destroyed directly.
        service.onDestroy();
    }

    /**
     * A unit picked in the settings shows at once on the open main screen and in the service's
     * notification, which the service posts again.
     */
    @Test
    public void unitPickedInTheSettingsShowsOnTheMainScreenAndInTheNotification() {
        TestHost.startServices();
        TestHost.addCity();
        controller = Robolectric.buildActivity(MainWeatherActivity.class).setup();
        MainWeatherService service = Robolectric.buildService(MainWeatherService.class).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        WeatherPageFragment page = (WeatherPageFragment) ((MainWeatherActivity) controller.get()).getSupportFragmentManager().getFragments().get(0);
        // Captured before the unit changes, so the assertions can show that the text really
        // changed.
        String celsius = page.temperatureText.getText().toString();

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Clicking the unit row shows an OptionPickerDialog fragment tagged
        // "settings_temp_unit_text".
        settings.get().findViewById(R.id.settings_temp_unit).performClick();
        ShadowLooper.idleMainLooper();
        OptionPickerDialog picker = (OptionPickerDialog) settings.get().getSupportFragmentManager().findFragmentByTag("settings_temp_unit_text");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        // The expected text is built independently: the formatter is applied to the first hourly
        // entry of the page's city.
        String fahrenheit = WeatherFormatter.formatHourlyTemperature(HourlyWeatherLoader.loadHourly(page.getCity()).get(0), false);
        // Guards against the pick leaving the unit as it was, which would make the next checks
        // pass trivially.
        assertNotEquals(celsius, fahrenheit);
        assertEquals(fahrenheit, page.temperatureText.getText().toString());
        // The service must still be in the foreground after reposting its notification, not
        // stopped.
        assertFalse(shadowOf(service).isForegroundStopped());
        String title = shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The reposted title ends with the new temperature, matching the main screen text exactly.
        assertTrue(title, title.endsWith(" " + fahrenheit));
        // a rotation with the picker open closes it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The picker is opened a second time so the rotation check below starts with the dialog
        // fragment showing.
        settings.get().findViewById(R.id.settings_temp_unit).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(settings.get().getSupportFragmentManager().findFragmentByTag("settings_temp_unit_text"));
        // recreate() performs a configuration change such as a rotation; the picker fragment is
        // expected not to come back.
        settings.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(settings.get().getSupportFragmentManager().findFragmentByTag("settings_temp_unit_text"));
        // This controller is local to the test, so it is closed here and not in finish().
        settings.pause().stop().destroy();
        service.onDestroy();
    }

    @Test
    public void citySearchAddsTheChosenCity() {
        TestHost.startServices();
        // The count taken before the search lets the test find the new city at index saved
        // afterwards.
        int saved = City.getAllCities().size();
        controller = Robolectric.buildActivity(CityAddActivity.class).setup();
        CityAddActivity activity = (CityAddActivity) controller.get();
        RecyclerView list = activity.findViewById(R.id.ac_city_add_RecyclerView);
        // Waits until the list has loaded its initial rows before typing.
        TestHost.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("Par");
        // Sends the keyboard's search action, which starts the search for the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The top-cities block is hidden once results replace it, which marks the search as done.
        TestHost.idleUntil(() -> activity.findViewById(R.id.ll_top_cities).getVisibility() == View.GONE);
        // The first child of the first result row is the city name view.
        TextView name = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("Paris", name.getText().toString());

        // Tapping a result saves the city and closes the screen.
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        List<City> cities = City.getAllCities();
        assertEquals(saved + 1, cities.size());
        // The new city is appended, so it sits at the old count's index.
        assertEquals("Paris", cities.get(saved).getCityEntity().getCityName());
    }

    @Test
    public void widgetScreenNotificationTabSwitchesTheWeatherNotification() {
        TestHost.startServices();
        // The isNav extra set to true opens the widget screen in the mode these assertions expect:
        // the second page shown and the theme row hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetInfoActivity.class).putExtra("isNav", true);
        controller = Robolectric.buildActivity(WidgetInfoActivity.class, intent).setup();
        WidgetInfoActivity activity = (WidgetInfoActivity) controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_theme).getVisibility());
        // The weather notification service starts out enabled after startServices.
        assertTrue(CityPrefs.isServiceEnabled());

        activity.findViewById(R.id.settings_service).performClick();
        assertFalse(CityPrefs.isServiceEnabled());
        // Waits a second between the two taps, as the other tests' tap helper does between user
        // taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.settings_service).performClick();
        assertTrue(CityPrefs.isServiceEnabled());
    }

    /** The daily tabs name each day's weekday in the city's zone, as its date. */
    @Test
    public void dailyTabsShowTheWeekdayOfTheCityDate() {
        // Keeps the device zone so the finally block can restore it for later tests.
        TimeZone device = TimeZone.getDefault();
        // Moves the default zone away from the city's, so the weekday must come from the city
        // zone; an instant at 07:00 UTC on a Tuesday is Monday 23:00 in Los Angeles but Tuesday in
        // Tokyo.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            TestHost.startServices();
            TestHost.addCity();
            City city = City.getAllCities().get(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyWeatherActivity.class).putExtra("cityId", city.getCityId());
            controller = Robolectric.buildActivity(DailyWeatherActivity.class, intent).setup();
            TabLayout tabs = controller.get().findViewById(R.id.ac_daily_TabLayout);
            // Waits until the first tab exists and has its custom view, which holds the weekday
            // text.
            TestHost.idleUntil(() -> tabs.getTabCount() > 0 && tabs.getTabAt(0).getCustomView() != null);
            // "EE" gives the short weekday, such as "Mon", in the default locale.
            SimpleDateFormat week = new SimpleDateFormat("EE", Locale.getDefault());
            week.setTimeZone(city.getCityEntity().getTimeZone());
            // The expected weekday is the first daily entry's time formatted in the city zone.
            String expected = week.format(new Date(HourlyWeatherLoader.loadDaily(city).get(0).getTimeMillis()));
            TextView shown = tabs.getTabAt(0).getCustomView().findViewById(R.id.item_daily_ac_tab_tv_week);
            assertEquals(expected, shown.getText().toString());
        } finally {
            TimeZone.setDefault(device);
        }
    }

    /** The daily push's clock runs in the city's zone. */
    @Test
    public void dailyPushClockRunsInTheCityZone() {
        TestHost.startServices();
        TestHost.addCity();
        // Only create() is run; notifyCity is then called directly without a start command.
        MainWeatherService service = Robolectric.buildService(MainWeatherService.class).create().get();
        City city = City.getAllCities().get(0);
        service.notifyCity(city);
        // notifyCity shows a dialog, and the clock is read from the newest one.
        TextClock clock = ShadowDialog.getLatestDialog().findViewById(R.id.tv_time);
        // TextClock.getTimeZone returns the zone id string, so it is compared with the city zone's
        // id.
        assertEquals(city.getCityEntity().getTimeZone().getID(), clock.getTimeZone());
        service.onDestroy();
    }
}
