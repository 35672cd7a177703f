/*
 * Shows the billing screen in one fixed setup: content is drawn behind transparent status and
 * navigation bars, status-bar icons keep their light-coloured style, the navigation-bar icon style
 * comes from the portrait boolean resource, and a VipBillingFragment is added into the inflated
 * layout with the intent extras as its arguments.
 */
package fenvaro.iab.lib.vip.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import fenvaro.iab.lib.vip.R
import fragments.VipBillingFragment

class KuxunVipBillingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Do an edge-to-edge.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // Change system-bar icon color.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Never use light status-bar.
            isAppearanceLightStatusBars = false
            // Use light nav-bar or not.
            val light = resources.getBoolean(R.bool.kuxun_iab_vip_light_nav_portrait)
            isAppearanceLightNavigationBars = light
        }

        // The layout must be set before the commit below, because add places the fragment into the
        // container _kuxun_iab_div_content that this layout provides.
        setContentView(R.layout._kuxun_iab_vip_billing)

        // initialize fragment.
        VipBillingFragment().let {
            it.arguments = intent.extras
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id._kuxun_iab_div_content, it)
            }
        }

    }

}
