/*
 * Drives the app's home-screen widgets, its widgets settings tab and its launcher shortcuts
 * through Robolectric's shadow AppWidgetManager and ShortcutManager. Widget tests bind one widget
 * per provider class from WidgetRegistry and add a city. They drain the main looper and
 * WeatherIconType.executor, then inspect the views the shadow manager builds for each widget id.
 * The resize test hooks the LayoutInflater with a Factory2 to collect the layouts the app inflates
 * to draw its widget pictures. Each test first calls TestHost's start steps in order, and @After
 * calls TestHost.finish.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.settings.ui.RemoteViewThemeFragment;
import app.startup.WeatherUtils;
import app.widget.WidgetHelper;
import app.weather.ids.WeatherIconType;
import fenvaro.app.weather.weather_01.widgets.Widget2x2_A_Background;
import fenvaro.app.weather.weather_01.widgets.Widget5x2Styles;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import widget.SizedWidgetEntry;
import widget.StyleWidgetEntry;
import widget.WidgetRegistry;

/** The home-screen widgets and the launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInstalledWidgets.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void finish() {
        // Clears the host state after every test, so the next one starts from a fresh app.
        TestHost.finish();
    }

    /** The launcher places one widget of each kind that the app found at start, 250 × 110 dp. */
    private Map<Integer, ComponentName> placeWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Without this permission bindAppWidgetIdIfAllowed returns false and no widget is bound.
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        // (the registry is a static set: each app start of the test process adds its kinds)
        Map<Integer, ComponentName> widgets = new HashMap<>();
        // Each entry must be a StyleWidgetEntry or a SizedWidgetEntry; any other type fails the
        // cast.
        for (Object entry : WidgetRegistry.widgets) {
            ComponentName provider = new ComponentName(app, entry instanceof StyleWidgetEntry
                    ? ((StyleWidgetEntry) entry).widgetClass : ((SizedWidgetEntry) entry).widgetClass);
            // The registry can list the same provider more than once, so each provider is bound
            // only once.
            if (!widgets.containsValue(provider)) {
                // Ids run 1, 2, 3… in order, and after the put the map size equals the new key.
                // For example, the first provider is stored at 1, the size becomes 1, and id 1 is
                // bound.
                widgets.put(widgets.size() + 1, provider);
                manager.bindAppWidgetIdIfAllowed(widgets.size(), provider, size(250, 110));
            }
        }
        // Six distinct providers are expected.
        assertEquals(6, widgets.size());
        return widgets;
    }

    private static Bundle size(int width, int height) {
        Bundle size = new Bundle();
        // Only min width and max height are set, the pair a portrait launcher reports as the
        // widget's size.
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height);
        return size;
    }

    /** Lets the main looper and the widget thread run what a change of the cities started. */
    private static void idleWidgets() throws Exception {
        // Runs the main-looper tasks that fall due within one second, such as the widget update
        // broadcasts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Blocks until an empty task submitted after the redraw work has run on the widget
        // executor.
        WeatherIconType.executor.submit(() -> { }).get();
    }

    @Test
    public void everyWidgetKindShowsTheCityWeather() throws Exception {
        TestHost.startServices();
        TestHost.pastFirstRun();
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // The widgets are placed before the city is added, so the redraw that the new city
        // triggers reaches them.
        Set<Integer> widgetIds = placeWidgets().keySet();

        // a city comes: the app redraws its widgets
        TestHost.addCity();
        idleWidgets();

        CityDataManager city = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
        // Robolectric's bitmap description records the resource it was loaded from, so the picture
        // must mention the current hour's icon entry name.
        String icon = app.getResources().getResourceEntryName(city.dataRunnable.getCurrentHourly().iconRes);
        for (int widgetId : widgetIds) {
            ImageView image = launcher.getViewFor(widgetId).findViewById(ViewIds.wrv_remote_ImageView);
            Bitmap drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertTrue(shadowOf(drawn).getDescription().contains(icon));
            image.performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals("main", opened.getStringExtra("launchTo"));
            // The default of -1 makes a missing cityId extra fail the check.
            assertEquals(city.request.cityId, opened.getIntExtra("cityId", -1));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real sizes
    public void resizedWidgetsShowTheirTextsOnce() throws Exception {
        TestHost.startServices();
        TestHost.pastFirstRun();
        // the layouts that the app inflates: the views it draws into its widgets' pictures
        Set<View> parents = ConcurrentHashMap.newKeySet();
        // An inflater takes only one factory; setting a second one throws.
        LayoutInflater.from(app).setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Only child views are passed a parent, so the set collects every view group that
                // received inflated children, including each layout root.
                if (parent != null) {
                    parents.add(parent);
                }
                // Returning null leaves view creation to the inflater's default path.
                return null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }
        });
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager launcher = shadowOf(manager);
        Map<Integer, ComponentName> widgets = placeWidgets();
        TestHost.addCity();
        idleWidgets();
        // Drops what the first draw inflated, so only the two resizes are counted below.
        parents.clear();

        // the user resizes each widget twice (230 × 150 and 150 × 200 dp): the launcher tells its
        // provider, which draws it again
        Map<Integer, Integer> overlays = new HashMap<>();
        for (int[] size : new int[][] {{230, 150}, {150, 200}}) {
            for (int widgetId : widgets.keySet()) {
                manager.updateAppWidgetOptions(widgetId, size(size[0], size[1]));
                // The broadcast names the provider's component, so its receiver gets the new size
                // and draws again.
                app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                        .setComponent(widgets.get(widgetId))
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, size(size[0], size[1])));
            }
            idleWidgets();
            // the clocks and tap areas over the picture are the last draw's alone
            for (int widgetId : widgets.keySet()) {
                ViewGroup overlay = launcher.getViewFor(widgetId).findViewById(ViewIds.wrv_remote_Overlay);
                // In the first round the count is compared with itself. In the second round it
                // must equal the first size's count: if a draw kept 3 children after the first
                // resize, it must still show 3.
                assertEquals(overlays.getOrDefault(widgetId, overlay.getChildCount()).intValue(), overlay.getChildCount());
                overlays.put(widgetId, overlay.getChildCount());
            }
            tapButtonsOf5x2(widgets, parents, size);
        }
        int drawn = 0;
        for (View root : parents) {
            // Only parentless views that hold a "temp" text are counted, which selects the roots
            // of the weather layouts.
            if (root.getParent() == null && root.findViewWithTag("temp") != null) {
                drawn++;
                // each text that the layout holds (the auto-size widget shows no date), and the icon,
                // shown in the picture
                for (String tag : new String[] {"city", "temp", "desc", "range", "date"}) {
                    TextView text = root.findViewWithTag(tag);
                    // A layout without the tag passes; a present text must be non-empty and take
                    // up some visible area.
                    assertTrue(tag, text == null || text.getText().length() > 0 && text.getGlobalVisibleRect(new Rect()));
                }
                assertTrue(root.findViewWithTag("icon").getGlobalVisibleRect(new Rect()));
            }
        }
        // Six widgets drawn at two sizes give at least 12 roots.
        assertTrue(drawn >= 12);
    }

    /**
     * Taps the 5x2 widget's cities and widgets buttons in the middle, where its picture (at the
     * widget's aspect, so filling it; a dp is a pixel here) shows them: each opens its screen.
     */
    private void tapButtonsOf5x2(Map<Integer, ComponentName> widgets, Set<View> parents, int[] size) {
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgets.keySet().stream()
                .filter(id -> widgets.get(id).getClassName().equals(Widget5x2Styles.class.getName())).findAny().get());
        WidgetHelper.layout(widget, size[0], size[1]);
        View drawn = parents.stream().filter(root -> root.findViewWithTag("cities") != null
                && root.getHeight() == root.getWidth() * size[1] / size[0]).findAny().get();
        ViewGroup overlay = widget.findViewById(ViewIds.wrv_remote_Overlay);
        for (String button : new String[] {"cities", "widgets"}) {
            Rect icon = new Rect();
            drawn.findViewWithTag(button).getGlobalVisibleRect(icon);
            for (int i = 0; i < overlay.getChildCount(); i++) {
                // Each overlay child that holds a button1 view is a tap area.
                View area = overlay.getChildAt(i).findViewById(android.R.id.button1);
                Rect tapArea = new Rect();
                if (area != null && area.getGlobalVisibleRect(tapArea) && tapArea.contains(
                        icon.centerX() * size[0] / drawn.getWidth(), icon.centerY() * size[0] / drawn.getWidth())) {
                    area.performClick();
                }
            }
            Intent opened = shadowOf(app).getNextStartedActivity();
            // If no tap area covered the icon, nothing was started, opened is null and the
            // assertion fails, naming the button.
            assertEquals(button, button.equals("cities") ? "management" : "widgets", opened == null ? null : opened.getStringExtra("launchTo"));
        }
    }

    @Test
    public void widgetsTabShowsEachWidgetAndAddsItToTheHomeScreen() {
        // The SettingsTest helper opens the settings screen on its widgets tab.
        RemoteViewThemeFragment page = SettingsTest.open("widgets", RemoteViewThemeFragment.class);
        RecyclerView list = SettingsTest.find(page.contentView, RecyclerView.class);
        // three titles (2x2, 5x2 style, auto) over the six widgets
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(app.getString(StringIds.co_widget_2x2), ((TextView) list.getChildAt(0)).getText().toString());
        // the first 2x2 widget, drawn with the city's weather
        View widget = list.getChildAt(1);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) widget.findViewById(ViewIds.wrv_fg_widget_theme_item_image)).getDrawable()).getBitmap();
        CityDataManager city = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
        String icon = app.getResources().getResourceEntryName(city.dataRunnable.getCurrentHourly().iconRes);
        assertTrue(shadowOf(drawn).getDescription().contains(icon));

        // its menu item asks the launcher to add it
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The shadow manager refuses pin requests unless support is switched on.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        SettingsTest.click(widget.findViewById(ViewIds.wrv_fg_widget_theme_item_menu));
        // The menu click asks the launcher to pin the widget, and the shadow manager binds exactly
        // one 2x2 widget.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, Widget2x2_A_Background.class)).length);
    }

    @Test
    public void launcherShortcutsOpenTheirScreens() throws Exception {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        TestHost.startMain(null);
        // the user leaves the app: it publishes its shortcuts
        TestHost.close();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Shortcuts are published only after the app is closed, so the test waits until all four
        // exist.
        TestHost.idleUntil(() -> shortcuts.getDynamicShortcuts().size() == 4);
        Map<String, Intent> screens = new HashMap<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            // Keyed by their launchTo extra; two shortcuts with the same key would collapse, and
            // the set check below would then fail.
            screens.put(shortcut.getIntent().getStringExtra("launchTo"), shortcut.getIntent());
        }
        assertEquals(Set.of("hourly", "daily", "current", "widgets"), screens.keySet());

        // a shortcut starts the app anew: it loads the saved cities
        CityListManager.reloadCities(true);

        MainActivity activity = TestHost.startMain(screens.get("widgets"));
        String widgetsScreen = RemoteViewThemeFragment.class.getName();
        // The widgets screen is added as a fragment tagged with its class name, so the test waits
        // for that tag.
        TestHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(widgetsScreen) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(widgetsScreen));
    }
}
