/*
 * Tests the app's start paths: migration of legacy unit settings when the application is created,
 * the first run through privacy consent and the guide to the location wizard, and a later start
 * that goes straight to the main page. The tests run in name order, firstRun, then laterStart,
 * then startMigrates. TestHost.finish runs after each one.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import app.dispatch.LocationWizardFragment;
import app.guide.GuideFragment;
import app.layoutids.ViewIds;
import app.prefs.DisplaySettings;
import app.prefs.UnitSettings;
import app.storage.PreferenceStore;
import app.weather.R;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, the splash with privacy consent, and the onboarding guide. The app's
 * statics live on between the tests of a class, as in one process, so the later start runs after
 * the first run.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    @After
    public void finish() {
        TestHost.finish();
    }

    @Test
    public void startMigratesLegacyUnitSettingsOnce() {
        SharedPreferences legacy = RuntimeEnvironment.getApplication().getSharedPreferences("SettingsModule", Context.MODE_PRIVATE);
        // Seeds the old store before onCreate runs again, so the startup migration has old keys to
        // move.
        legacy.edit().putBoolean("tmpC", false).putInt("u.wsp", 2).putInt("u.prec", 0).putInt("Upc", 2).putInt("theme", 1).apply();
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(UnitSettings.isCelsius());
        assertEquals(0, UnitSettings.getSpeedUnit());
        // the newer key wins over the older one
        assertEquals(2, UnitSettings.getPrecipitationUnit());
        assertEquals(1, DisplaySettings.getThemeMode());
        // The migration empties the old store, so the second onCreate below has nothing to move
        // and keeps the user's later choice.
        assertTrue(legacy.getAll().isEmpty());
        // the user picks another theme; the next start keeps it
        DisplaySettings.setThemeMode(2);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(2, DisplaySettings.getThemeMode());
    }

    @Test
    public void firstRunGoesFromPrivacyThroughGuideToLocationWizard() {
        TestHost.startServices();
        MainActivity activity = TestHost.startMain(null);
        // With no consent stored, the splash shows its privacy panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id._base_fragment_splash_privacy).getVisibility());

        activity.findViewById(R.id._base_fragment_splash_privacy_btn_start).performClick();
        // Ten simulated seconds let the splash finish and the guide fragment be added.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(PreferenceStore.getInstance().getBoolean("privacy.agreed?", false));
        assertNotNull(fragments.findFragmentByTag(GuideFragment.class.getName()));

        // Four Next taps walk through the guide pages. After the last one the guide is marked seen
        // and the location wizard opens.
        for (int page = 0; page < 4; page++) {
            activity.findViewById(ViewIds.fg_guiding_btn_Next).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertTrue(PreferenceStore.getInstance().getBoolean("showGuide", false));
        assertNotNull(fragments.findFragmentByTag(LocationWizardFragment.class.getName()));
    }

    @Test
    public void laterStartWithACityOpensTheMainScreen() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        MainActivity activity = TestHost.startMain(null);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The first-run flags and a stored city mean the splash is never added.
        assertEquals(null, fragments.findFragmentByTag("splash"));
        assertTrue(fragments.findFragmentByTag("main").isVisible());
    }
}
