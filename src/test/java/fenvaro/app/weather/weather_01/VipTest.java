/*
 * Checks that the settings screen's pro row opens the VIP billing activity and that, with no store
 * answer, a restore grants nothing. The test starts the app's services, skips first run and adds a
 * city through TestHost, then opens MainActivity straight on the settings page. It builds the
 * billing activity from the intent the click produced. It then checks the screen's state and two
 * purchase flags. The @After method tears down that activity before TestHost's own cleanup.
 */
package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.earthquake.NetworkUtils;
import app.layoutids.ViewIds;
import fenvaro.iab.lib.vip.KuxunVipApi;
import fenvaro.iab.lib.vip.VipStringIds;
import fenvaro.iab.lib.vip.VipViewIds;
import fenvaro.iab.lib.vip.activity.KuxunVipBillingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The VIP screen, reached from the settings row; with no store to answer nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Set only once the billing activity is built, so it stays null if the test fails earlier.
     */
    private ActivityController<KuxunVipBillingActivity> vipScreen;

    @After
    public void finish() {
        // Skips the teardown when the test stopped before building the screen.
        if (vipScreen != null) {
            // Walks the activity down through the lifecycle in order, before TestHost.finish
            // clears the shared host state.
            vipScreen.pause().stop().destroy();
        }
        TestHost.finish();
    }

    @Test
    public void settingsRowOpensTheVipScreenAndRestoreFindsNoPurchase() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        MainActivity main = TestHost.startMain(new Intent().putExtra("launchTo", "settings"));
        // The settings rows exist only after the page has been built, so the test polls until the
        // pro row is found.
        TestHost.idleUntil(() -> main.findViewById(ViewIds.settings_item_get_pro_app) != null);
        main.findViewById(ViewIds.settings_item_get_pro_app).performClick();
        // Under Robolectric the click starts nothing; the intent is only recorded, and this call
        // takes it from the queue.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(KuxunVipBillingActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the screen from the very intent the click sent, so its extras arrive; setup()
        // runs create, start and resume.
        vipScreen = Robolectric.buildActivity(KuxunVipBillingActivity.class, intent).setup();
        KuxunVipBillingActivity vip = vipScreen.get();
        ViewGroup features = vip.findViewById(VipViewIds._kuxun_iab_div_feature);
        assertEquals(2, features.getChildCount());

        // The store can't be reached: no offer is listed, nothing can be bought, restore finds nothing
        vip.findViewById(VipViewIds._kuxun_iab_btn_restore).performClick();
        // The restore answer arrives asynchronously, so the test idles until a toast has been
        // shown.
        TestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(vip.getString(VipStringIds.kuxun_iab_vip_RestoreButNotVip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) vip.findViewById(VipViewIds._kuxun_iab_div_offer_list)).getChildCount());
        assertEquals(View.GONE, vip.findViewById(VipViewIds._kuxun_iab_div_purchase).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(VipViewIds._kuxun_iab_div_progressbar).getVisibility());
        // Both the billing library's own "isVipNow" preference and the app's purchase check must
        // still report no purchase.
        assertFalse(KuxunVipApi.instance.getPreferences().getBoolean("isVipNow", false));
        assertFalse(NetworkUtils.isPurchased(vip));
    }
}
