/*
 * Robolectric tests for the rate prompt, the native ad slot that loads nothing, and the settings
 * rate row. Tests start MainActivity through TestHost and advance the main looper. They then
 * answer the prompt dialog and check the "APP_RATE" and "checkShowRateDialogTime" default
 * preferences along with the started market intent. startAndAnswerRatePrompt runs one
 * start-and-close cycle, so successive calls act as successive app starts. The settings field
 * holds the one screen finish() has to close.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.layoutids.ViewIds;
import app.weather.R;
import fenvaro.app.weather.weather01.ui.activity.ac_settings.SettingsActivity;
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutWelcomePage;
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

/** The rate prompt, ad slots that load nothing, and rating from a settings row. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * 21 × 60 × 60 × 1000 = 75,600,000 ms, one hour past the twenty-hour wait, so a check time set
     * this far back counts as expired.
     */
    private static final long HOURS_21 = 21L * 60 * 60 * 1000;
    private ActivityController<SettingsActivity> settings;

    @After
    public void finish() {
        if (settings != null) {
            settings.pause().stop().destroy();
        }
        TestHost.finish();
    }

    @Test
    public void firstRunAsksForARatingAndTheAdSlotStaysEmpty() {
        TestHost.startServices();
        MainActivity activity = TestHost.startMain(null);
        // Tapping the privacy screen's start button leaves the first run; ten seconds of looper
        // time then lets the guide and the rate prompt appear.
        activity.findViewById(R.id._base_fragment_splash_privacy_btn_start).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // The guide's native ad slot asked for an ad and got none
        NativeAdsLayoutWelcomePage adSlot = activity.findViewById(ViewIds.NativeAdsLayoutW4);
        // isCreatedAds shows that the slot did ask for an ad; the child count of 0 shows that none
        // arrived.
        assertTrue(adSlot.isCreatedAds());
        assertEquals(0, adSlot.getChildCount());
        // a sale countdown that ends on the empty slot leaves it empty
        adSlot.setTimer(System.currentTimeMillis() + 1000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, adSlot.getChildCount());

        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A positive answer records APP_RATE as true in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("APP_RATE", false));
        // The store id is the first value of the app info pair, and the market URI must carry it.
        String storeId = (String) ((App) activity.getApplication()).getAppInfo().first;
        assertEquals("market://details?id=" + storeId, shadowOf(activity).getNextStartedActivity().getDataString());
        // No splash, interstitial or promotion screen was started
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ratePromptWaitsTwentyHoursAndStopsOnceRated() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The first later start shows the prompt and is answered with the negative button.
        assertTrue(startAndAnswerRatePrompt(DialogInterface.BUTTON_NEGATIVE));
        // An immediate restart falls inside the wait, so no prompt appears and button 0 is never
        // pressed.
        assertFalse(startAndAnswerRatePrompt(0));

        // Moving the last check time 21 hours back makes the wait appear elapsed.
        prefs.edit().putLong("checkShowRateDialogTime", System.currentTimeMillis() - HOURS_21).apply();
        assertTrue(startAndAnswerRatePrompt(DialogInterface.BUTTON_POSITIVE));

        // Even with the wait elapsed again, no prompt appears once the user has rated.
        prefs.edit().putLong("checkShowRateDialogTime", System.currentTimeMillis() - HOURS_21).apply();
        assertFalse(startAndAnswerRatePrompt(0));
    }

    /** The older version's settings screen, the one with a rate row, opens the app's store page. */
    @Test
    public void settingsRateRowOpensTheStorePage() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The rate row's id comes from the older version's R class, where the settings layout
        // defines it.
        settings.get().findViewById(weather.forecast.alert.storm.radar.R.id.settings_rate_for_us).performClick();
        Intent store = shadowOf(settings.get()).getNextStartedActivity();
        // The store page here uses the settings screen's package name.
        assertEquals("market://details?id=" + settings.get().getPackageName(), store.getDataString());
    }

    /**
     * Starts the app, as a later start after the first run, and closes it again; answers the rate
     * prompt with button if it came. Returns whether it came.
     */
    private static boolean startAndAnswerRatePrompt(int button) {
        MainActivity activity = TestHost.startMain(null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The prompt is detected by its "RateDialog" fragment tag; the newest dialog is then taken
        // to be that prompt.
        boolean shown = activity.getSupportFragmentManager().findFragmentByTag("RateDialog") != null;
        if (shown) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Closing the activity means the next call is a fresh start.
        TestHost.close();
        return shown;
    }
}
