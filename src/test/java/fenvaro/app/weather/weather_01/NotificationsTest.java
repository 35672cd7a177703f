/*
 * Robolectric tests of the app's scheduled WorkManager jobs and of the notifications those jobs
 * post, plus one test where a notification intent starts the app on its city. Before each test,
 * start() installs a test WorkManager with a synchronous executor and grants the notification
 * permission. Each test then finds its jobs by unique name through unique(). It releases their
 * delays and constraints with the TestDriver, so each worker runs on the calling thread before the
 * call returns. Posted notifications are read back from the ShadowNotificationManager, and
 * reminder() picks the temperature one out of them.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.CityRepository;
import app.prefs.NotifySettings;
import app.startup.WeatherUtils;
import app.weather.holder.MainFragment;
import fenvaro.lib.weather.base.base_worker.NotificationWorker;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import model.AlertInfo;
import model.CityInfo;
import model.HourlyItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** The scheduled pushes (WorkManager workers) and the notifications they post. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in start() only after initializeTestWorkManager, so getInstance returns the test
     * instance rather than a default one.
     */
    private WorkManager work;

    @Before
    public void start() {
        TestHost.startServices();
        // the app's WorkManager runs its work at once, when a test says its delay is over
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        work = WorkManager.getInstance(app);
        // POST_NOTIFICATIONS is a runtime permission, so it is granted here to let the workers'
        // posts reach the shadow manager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestHost.pastFirstRun();
    }

    @After
    public void finish() {
        TestHost.finish();
    }

    @Test
    public void startSchedulesThePushesAndTheWeatherWorkerPostsTheCityWeather() throws Exception {
        TestHost.addCity();
        TestHost.startMain(null);
        // Waiting for the daily push also gives startup time to enqueue the other two unique works
        // that are checked right after.
        TestHost.idleUntil(() -> unique("WeatherDailyPushWorker").size() == 1);
        assertEquals(1, unique("NotificationWorker").size());
        assertFalse(unique("NotificationWorker").get(0).getConstraints().requiresDeviceIdle());
        List<WorkInfo> weatherWork = unique("NotificationWeatherWorker");
        assertEquals(1, weatherWork.size());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Waits for a first post made during startup, then clears it so that index 0 below can
        // only be the weather worker's notification.
        TestHost.idleUntil(() -> notifications.size() == 1);
        manager.cancelAll();
        // With the synchronous executor, meeting the period delay runs NotificationWeatherWorker
        // before this call returns.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(weatherWork.get(0).getId());

        CityDataManager city = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
        HourlyItem now = city.dataRunnable.getCurrentHourly();
        Notification shown = notifications.getAllNotifications().get(0);
        assertTrue(shown.extras.getString(Notification.EXTRA_TITLE).startsWith(city.cityInfo.cityName + " "));
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).startsWith(now.description));
    }

    @Test
    public void dailyPushWaitsUntilTheChosenTimeOfDay() throws Exception {
        TestHost.startMain(null);
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.US);
        long hour = TimeUnit.HOURS.toMillis(1);

        // HH:mm drops the seconds, so the delay ends up in the last minute before two hours; e.g.
        // at 10:15:40 the push is set for 12:15, which gives 1h59m20s.
        NotifySettings.setDailyPush(clock.format(System.currentTimeMillis() + 2 * hour));
        long delay = unique("WeatherDailyPushWorker").get(0).getInitialDelayMillis();
        assertTrue(delay > 2 * hour - 60000 && delay <= 2 * hour);

        // a time already past today waits for tomorrow
        NotifySettings.setDailyPush(clock.format(System.currentTimeMillis() - hour));
        // One unfinished work under the name shows that setting a new time replaced the old work
        // instead of adding a second one.
        List<WorkInfo> daily = unique("WeatherDailyPushWorker");
        assertEquals(1, daily.size());
        delay = daily.get(0).getInitialDelayMillis();
        // The time was an hour ago, so the next run is tomorrow; e.g. at 10:15:40 the time "09:15"
        // gives 22h59m20s.
        assertTrue(delay > 23 * hour - 60000 && delay <= 23 * hour);

        // at its time it runs, with no wait for an idle device, and puts the next day's push in its place
        UUID id = daily.get(0).getId();
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(id);
        List<WorkInfo> next = unique("WeatherDailyPushWorker");
        assertEquals(1, next.size());
        // A new id under the same name means the run enqueued a new work for the next day rather
        // than re-running this one.
        assertNotEquals(id, next.get(0).getId());
    }

    @Test
    public void temperatureReminderPostsWhenTomorrowTurnsByTheThreshold() throws Exception {
        TestHost.addCity();
        CityDataManager city = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
        // today 2..10 °C, tomorrow 1..3 °C: the highs fall by 7, more than the lows
        CityDataManager.replaceFavorites(city, new ArrayList<>(List.of(day(2, 10), day(1, 3))));
        // the app is in the background, at noon
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // A cached importance makes the app look like it runs in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Shifts the default zone so the local hour is 12; e.g. at 21:xx UTC the offset is 12 − 21
        // = −9 h, which gives 12:xx.
        TimeZone.setDefault(new SimpleTimeZone((12 - utc.get(Calendar.HOUR_OF_DAY)) * 3600000, "noon"));
        try {
            // The highs fall by 7; with 8 as the second value, that fall does not trigger a
            // reminder, as the assertNull below shows.
            NotifySettings.setTempThresholds(0, 8);
            NotificationWorker.enqueueNotificationWork();
            UUID id = unique("NotificationWorker").get(0).getId();
            TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
            driver.setAllConstraintsMet(id);
            ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
            assertNull(reminder(notifications));

            NotifySettings.setTempThresholds(0, 5);
            // Lowering the second value to 5 lets the same fall of 7 trigger a reminder; a second
            // period is released here so the worker runs again.
            driver.setPeriodDelayMet(id);
            driver.setAllConstraintsMet(id);
            Notification reminder = reminder(notifications);
            assertEquals(city.cityInfo.cityName + " 2°/10°C", reminder.extras.getString(Notification.EXTRA_TITLE));
            // −7.00 is tomorrow's high minus today's, 3 − 10; the title shows today's low and
            // high.
            assertEquals("Getting cooler: -7.00°C", reminder.extras.getString(Notification.EXTRA_TEXT));
        } finally {
            // Restores the default zone so later tests are not run at the shifted time.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aNotificationOfTheSecondCityStartsTheAppOnThatCity() {
        for (int i = 0; i < 2; i++) {
            // awaitResult blocks until each city's update finishes, so both cities exist before
            // the activity starts.
            CityListManager.requestUpdate((CityInfo) CityRepository.getTopCities().get(i), null, false, false, 0, null).awaitResult();
        }
        CityDataManager second = (CityDataManager) CityListManager.getCities().get(1);
        MainActivity activity = TestHost.startMain(((App) app).createIntentForId(second.request.cityId));
        MainFragment main = (MainFragment) activity.mainFragment;
        TestHost.idleUntil(() -> main.isVisible() && main.adapter.getCount() == 2);
        // Runs main-looper tasks due within the next second, so the pager reaches the page named
        // in the intent before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Page 1 is the second city, the one the notification intent named.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(second.request.name, ((TextView) main.binding.titleView).getText().toString());
    }

    /** The temperature reminder among the posted notifications (the city's alerts post too). */
    private static Notification reminder(ShadowNotificationManager notifications) {
        // String.valueOf turns a missing text into "null", so notifications without text are
        // skipped instead of throwing.
        return notifications.getAllNotifications().stream()
                .filter(n -> String.valueOf(n.extras.getString(Notification.EXTRA_TEXT)).startsWith("Getting"))
                .findFirst().orElse(null);
    }

    /** A day of the daily forecast with only its low and high. */
    private static AlertInfo day(double low, double high) {
        // Only low and high vary; every other field is zero, empty or false.
        return new AlertInfo(0, 0, 0, 0, 0, 0, 0, 0, low, high, false, 0, 0, 0, "", "", "", "", 0, 0, "",
                new ArrayList<>(), new ArrayList<>());
    }

    /** The unique work of that name that is waiting or running. */
    private List<WorkInfo> unique(String name) {
        try {
            // get() blocks on the future; a work that has finished, such as one replaced or
            // already run, is filtered out, so the list holds only waiting or running entries.
            return work.getWorkInfosForUniqueWork(name).get().stream()
                    .filter(info -> !info.getState().isFinished()).toList();
        } catch (ExecutionException | InterruptedException e) {
            // Wrapped as an AssertionError so the test fails directly instead of every caller
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }
}
