package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.ViewIds;
import app.settings.ui.RemoteViewThemeFragment;
import app.startup.WeatherUtils;
import app.weather.ids.WeatherIconType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import widget.SizedWidgetEntry;
import widget.StyleWidgetEntry;
import widget.WidgetRegistry;

/** Job 15: the home-screen widgets and the launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstalledWidgets.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void finish() {
        TestHost.finish();
    }

    @Test
    public void everyWidgetKindShowsTheCityWeather() throws Exception {
        TestHost.startServices();
        TestHost.pastFirstRun();
        // the launcher places one widget of each kind that the app found at start
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager launcher = shadowOf(manager);
        launcher.setAllowedToBindAppWidgets(true);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110);
        List<Integer> widgetIds = new ArrayList<>();
        for (Object entry : WidgetRegistry.widgets) {
            Class<?> provider = entry instanceof StyleWidgetEntry
                    ? ((StyleWidgetEntry) entry).widgetClass : ((SizedWidgetEntry) entry).widgetClass;
            widgetIds.add(widgetIds.size() + 1);
            manager.bindAppWidgetIdIfAllowed(widgetIds.size(), new ComponentName(app, provider), size);
        }
        assertEquals(6, widgetIds.size());

        // a city comes: the app redraws its widgets
        TestHost.addCity();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WeatherIconType.executor.submit(() -> { }).get();

        CityDataManager city = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
        String icon = app.getResources().getResourceEntryName(city.dataRunnable.getCurrentHourly().iconRes);
        for (int widgetId : widgetIds) {
            ImageView image = launcher.getViewFor(widgetId).findViewById(ViewIds.wrv_remote_ImageView);
            Bitmap drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertTrue(shadowOf(drawn).getDescription().contains(icon));
            image.performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals("main", opened.getStringExtra("launchTo"));
            assertEquals(city.request.cityId, opened.getIntExtra("cityId", -1));
        }
    }

    @Test
    public void launcherShortcutsOpenTheirScreens() throws Exception {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        TestHost.startMain(null);
        // the user leaves the app: it publishes its shortcuts
        TestHost.finish();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        TestHost.idleUntil(() -> shortcuts.getDynamicShortcuts().size() == 4);
        Map<String, Intent> screens = new HashMap<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            screens.put(shortcut.getIntent().getStringExtra("launchTo"), shortcut.getIntent());
        }
        assertEquals(Set.of("hourly", "daily", "current", "widgets"), screens.keySet());

        MainActivity activity = TestHost.startMain(screens.get("widgets"));
        String widgetsScreen = RemoteViewThemeFragment.class.getName();
        TestHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(widgetsScreen) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(widgetsScreen));
    }
}
