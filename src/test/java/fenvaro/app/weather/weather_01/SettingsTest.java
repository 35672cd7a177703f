/*
 * Drives the app under Robolectric through its settings screens, checking what each control stores
 * and what other screens then show. The helpers open and shown start the app at a chosen screen
 * and wait for content built in the background. The helpers find and click let the tests reach
 * nested views and let work posted by a tap run. After every test, TestHost.finish drops the city
 * list and application context, so each test starts like a fresh process. The last test starts no
 * activity: it sets unit preferences and calls the value formatter directly.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.daily.CurrentWeatherFragment;
import app.layoutids.DrawableIds;
import app.layoutids.ViewIds;
import app.prefs.DisplaySettings;
import app.prefs.NotifySettings;
import app.prefs.UnitSettings;
import app.settings.ui.PicBackgroundSettingsFragment;
import app.settings.ui.RemoteViewThemeFragment;
import app.settings.ui.SettingsFragment;
import app.settings.ui.ThemeFragment;
import app.settings.ui.ThemeSettingsFragment;
import app.startup.WeatherUtils;
import app.storage.PreferenceStore;
import app.ui.BaseLoadingFragment;
import app.weather.R;
import com.google.android.material.tabs.TabLayout;
import fenvaro.app.weather.weather_01.fragment.settings.ThemeSettingsItem;
import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;
import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;
import fenvaro.lib.weather.base.base_settings.VisibilityUnitSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import model.ForecastItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The settings rows store units, notification options and the background theme, and the
 * screens follow them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Runs after every test, so cities, the application context and the cached start city from one
     * test never reach the next.
     */
    @After
    public void finish() {
        TestHost.finish();
    }

    /** Starts the app with a city, routed by the launchTo extra, and waits for that screen. */
    static <T extends BaseLoadingFragment<?>> T open(String launchTo, Class<T> screen) {
        // The order matters: services and the proxy host first, then the first-run flags so no
        // splash or guide appears, then a city so the main page has something to show, and only
        // then the activity.
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        // MainActivity reads the launchTo extra to choose the screen it opens on top of the main
        // page.
        MainActivity activity = TestHost.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", launchTo));
        return shown(activity, screen);
    }

    /** Waits until the screen's content, built in the background, is in place. */
    static <T extends BaseLoadingFragment<?>> T shown(MainActivity activity, Class<T> screen) {
        // Polls for up to 20 seconds of real time; the fragment is looked up by its class name,
        // the tag the app adds it under, and counts as ready only once its content view has a
        // parent.
        TestHost.idleUntil(() -> {
            BaseLoadingFragment<?> fragment = (BaseLoadingFragment<?>) activity.getSupportFragmentManager().findFragmentByTag(screen.getName());
            return fragment != null && fragment.contentView != null && fragment.contentView.getParent() != null;
        });
        // One more simulated second lets the work posted when the content was attached run, such
        // as list adapters and animations.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Returns null if the screen never appeared within the wait, and throws ClassCastException
        // if that tag holds another fragment type.
        return screen.cast(activity.getSupportFragmentManager().findFragmentByTag(screen.getName()));
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, the root itself
     * included, or null when none matches. For a root holding a toolbar and then a list, the
     * toolbar's subtree is searched completely before the list is checked.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view and then runs one simulated second of the main looper, so dialogs, handlers
     * and stored values that the tap posts have settled before the test checks them.
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void unitRowStoresTheUnitAndTheDetailsShowIt() {
        SettingsFragment settings = open("settings", SettingsFragment.class);
        MainActivity activity = (MainActivity) settings.activity;
        // The row is looked up on the whole activity, because the settings screen's content is
        // attached to the activity's tree.
        VisibilityUnitSettingsItem row = activity.findViewById(ViewIds.settings_item_Visibility);
        // The tap opens the row's radio dialog. The next line taps the parent of the second radio
        // button, the whole list row, as a user would.
        click(row);
        // the dialog lists km, mi, nl; the user ticks miles
        click((View) row.mRadioDialog.radioController.buttons.get(1).getParent());

        // The preference holds the unit as a name string, not an index.
        assertEquals("DISTANCE_UNIT_MILE", PreferenceStore.getInstance().getString("s.dstUn", null));
        assertEquals("mi", row.mTvValue.getText().toString());
        // Routes the running activity the same way a launch extra does, then waits for the
        // current-weather screen.
        activity.handleIntent(new Intent().putExtra("launchTo", "current"));
        CurrentWeatherFragment current = shown(activity, CurrentWeatherFragment.class);
        String visibility = null;
        // Detail rows are matched by their title text. If no row is titled Visibility, the
        // variable stays null and the regex call below throws, which fails the test. A passing
        // value looks like 6.2mi.
        ViewGroup rows = current.contentView.findViewById(ViewIds.fg_current_div_item);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View item = rows.getChildAt(i);
            if ("Visibility".equals(((TextView) item.findViewById(ViewIds.fragment_current_item_tv_title)).getText().toString())) {
                visibility = ((TextView) item.findViewById(ViewIds.fragment_current_item_tv_value)).getText().toString();
            }
        }
        assertTrue(visibility, visibility.matches("[0-9.]+mi"));
    }

    @Test
    public void notificationTabStoresDailyPushTimeAndTemperatureReminder() throws Exception {
        RemoteViewThemeFragment page = open("widgets", RemoteViewThemeFragment.class);
        View root = page.contentView;
        ((TabLayout) root.findViewById(ViewIds.fg_remote_TabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reports the overlay permission as granted before the notification rows are used.
        ShadowSettings.setCanDrawOverlays(true);

        DailyPushTimeSettingsItem push = find(root, DailyPushTimeSettingsItem.class);
        click(push);
        ((WheelRvView) push.mDialog.wheels.secondView).setCurrentItem(7);
        ((WheelRvView) push.mDialog.wheels.thirdView).setCurrentItem(30);
        ((WheelRvView) push.mDialog.wheels.firstView).setCurrentItem(1);
        // The wheels now stand at hour 7, minute 30 and first-wheel index 1. The stored 24-hour
        // 19:30 and the shown 7:30PM mean index 1 is the afternoon half, so 7 + 12 = 19. Idling
        // lets the wheel positions settle before OK is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(push.mDialog.rootView.findViewById(ViewIds.base_settings_dialog_btn_ok));
        assertEquals("19:30", PreferenceStore.getInstance().getString("push.daily", null));
        assertEquals("7:30PM", push.mTvValue.getText().toString());
        // Blocks on the future for the unique work's state. Saving a push time has to enqueue this
        // worker, and get(0) throws if nothing is scheduled.
        List<WorkInfo> scheduled = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("WeatherDailyPushWorker").get();
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        TempRemindSettingsItem remind = find(root, TempRemindSettingsItem.class);
        click(remind);
        ((WheelRvView) remind.mDialog.wheels.c).setCurrentItem(3);
        ((WheelRvView) remind.mDialog.wheels.b).setCurrentItem(5);
        // Wheel c was set to 3 and wheel b to 5. Here each wheel index equals the degree value,
        // giving the rise of 3 and the drop of 5 that are stored and shown below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(remind.mDialog.rootView.findViewById(ViewIds.base_settings_dialog_btn_ok));
        assertArrayEquals(new int[]{3, 5}, NotifySettings.getTempThresholds());
        assertEquals("+3° / -5°", remind.mTvValue.getText().toString());
    }

    @Test
    public void themePageStoresAndAppliesTheBackgroundTheme() {
        // These are the same steps as open, but without a launchTo extra, so the activity stays on
        // the main page.
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        MainActivity activity = TestHost.startMain(null);
        TestHost.idleUntil(() -> activity.findViewById(ViewIds.fg_main_iv_widget) != null);
        ImageView widgets = activity.findViewById(ViewIds.fg_main_iv_widget);
        // the toolbar's theme button is marked new until a theme is chosen
        assertEquals(DrawableIds.ic_ac_main_toolbar_widgets_new, shadowOf(widgets.getDrawable()).getCreatedFromResId());
        // The toolbar button opens the theme screen.
        click(widgets);
        ThemeFragment themes = shown(activity, ThemeFragment.class);
        // The first RecyclerView found depth-first is the background grid on the theme screen's
        // first tab.
        RecyclerView grid = find(themes.contentView, RecyclerView.class);
        // the background grid lists the default theme first, ticked
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.wrv_fg_theme_item_iv_check_mark).getVisibility());
        View animals = grid.getChildAt(3);
        assertEquals("Animals", ((TextView) animals.findViewById(R.id.wrv_fg_theme_item_name)).getText().toString());
        click(animals);

        // The grid position and the stored theme id agree here: the fourth item, Animals, is
        // stored as 3. The store and key are the theme library's own, not the app's preference
        // store.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("WeatherUiHelperApi", 0).getInt("PicBackground.themeId", -1));
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.wrv_fg_theme_item_iv_check_mark).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.wrv_fg_theme_item_iv_check_mark).getVisibility());
        // the Theme tab's grid ticks the same theme
        ((TabLayout) themes.contentView.findViewById(ViewIds.fg_theme_TabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The tab's page is a child fragment whose root view is the grid itself, which the cast
        // below relies on.
        View themeTab = themes.getChildFragmentManager().getFragments().stream()
                .filter(PicBackgroundSettingsFragment.class::isInstance).findFirst().get().getView();
        assertEquals(View.VISIBLE, ((RecyclerView) themeTab).getChildAt(3).findViewById(R.id.wrv_fg_theme_item_iv_check_mark).getVisibility());
        assertEquals(View.GONE, ((RecyclerView) themeTab).getChildAt(0).findViewById(R.id.wrv_fg_theme_item_iv_check_mark).getVisibility());
        // Going back to the main page must swap the toolbar icon from its "new" variant to the
        // plain one.
        click(themes.contentView.findViewById(ViewIds.toolbar_btn_back));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("main").isVisible());
        assertEquals(DrawableIds.ic_ac_main_toolbar_widgets, shadowOf(((ImageView) activity.findViewById(ViewIds.fg_main_iv_widget)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Native graphics lets views measure text, so the positions compared below come from real
     * layout.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardStyleRowOpensTheCardStylesAndStoresTheChosenOne() {
        SettingsFragment settings = open("settings", SettingsFragment.class);
        MainActivity activity = (MainActivity) settings.activity;
        ThemeSettingsItem row = find(settings.contentView, ThemeSettingsItem.class);
        // A fresh store shows the Simple style.
        assertEquals("Simple", row.mTvValue.getText().toString());
        click(row);
        ThemeSettingsFragment styles = shown(activity, ThemeSettingsFragment.class);
        ((ViewPager2) styles.binding.e_3).setCurrentItem(1, false);
        // With the pager moved to page 1 without animation, this click stores that page index
        // under ui.theme and returns to the main page.
        click((View) styles.binding.b);

        assertEquals(1, PreferenceStore.getInstance().getInt("ui.theme", -1));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("main").isVisible());
        // the Round card's air quality line stands beside its clock, not over it
        TestHost.idleUntil(() -> activity.findViewById(ViewIds.holder_top_ClockTextView_time) != null
                && activity.findViewById(ViewIds.holder_top_div_aqi).isShown());
        // The air-quality view must start at or right of the clock's right edge, so it sits beside
        // the clock and not over it.
        assertTrue(activity.findViewById(ViewIds.holder_top_div_aqi).getLeft() >= activity.findViewById(ViewIds.holder_top_ClockTextView_time).getRight());
        // the third style's card draws an hour that has only two details
        List<ForecastItem> details = ((CityDataManager) CityListManager.getCities().get(0)).dataRunnable.getCurrentHourly().getDetailItems();
        details.removeIf(detail -> detail.key >= 14 && detail.key <= 16);
        details.subList(2, details.size()).clear();
        DisplaySettings.setThemeMode(2);
        // The second detail's label must appear in the card's second key field.
        assertEquals(activity.getString(details.get(1).label), ((TextView) activity.findViewById(ViewIds.holder_top_tv_key_2)).getText().toString());
        // the process keeps the mode in a static field: later tests start with simple cards
        DisplaySettings.setThemeMode(0);
    }

    /**
     * No activity is needed: the formatter reads the unit settings directly.
     */
    @Test
    public void valuesAreFormattedInTheChosenUnits() {
        // Unit indexes follow the dialog order seen above, so distance 2 is the third option, nl.
        UnitSettings.setDistanceUnit(2);
        UnitSettings.setPrecipitationUnit(1);
        UnitSettings.setSpeedUnit(1);
        UnitSettings.setCelsius(false);
        // visibility 10 km, rain 10 mm, wind 36 km/h, 20 °C
        assertEquals("5.4nl", WeatherUtils.formatWeatherValue(new ForecastItem(22, 0, 2, "10")));
        assertEquals("0.39in", WeatherUtils.formatWeatherValue(new ForecastItem(25, 0, 4, "10")));
        assertEquals("22.4mph", WeatherUtils.formatWeatherValue(new ForecastItem(13, 0, 6, "36")));
        assertEquals("68℉", WeatherUtils.formatWeatherValue(new ForecastItem(10, 0, 9, "20")));
        assertEquals("--", WeatherUtils.formatWeatherValue(null));
    }
}
