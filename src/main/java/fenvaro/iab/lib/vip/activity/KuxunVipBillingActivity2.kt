/*
 * Shows the billing screen with a setup that depends on orientation. The current configuration is
 * read once in onCreate. It chooses the boolean resource for the navigation-bar icon style. It
 * also chooses whether a VipBillingFragment or a VipBillingLandscapeFragment is added into the
 * shared layout. Any orientation other than landscape, including an undefined one, counts as
 * portrait.
 */
package fenvaro.iab.lib.vip.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import fenvaro.iab.lib.vip.R
import fragments.VipBillingFragment
import fragments.VipBillingLandscapeFragment

class KuxunVipBillingActivity2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Do an edge-to-edge.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // Determines whether portrait or landscape.
        val isPortrait = (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)

        // Change system-bar icon color.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Never use light status-bar.
            isAppearanceLightStatusBars = false
            // Use light nav-bar or not.
            val light = if (isPortrait)
                // Portrait and landscape read separate resources, so the nav-bar icons can use the
                // light-background style in one orientation and not in the other.
                resources.getBoolean(R.bool.kuxun_iab_vip_light_nav_portrait)
            else
                resources.getBoolean(R.bool.kuxun_iab_vip_light_nav_landscape)
            isAppearanceLightNavigationBars = light
        }

        // Must come before the commit so the container _kuxun_iab_div_content exists when the
        // fragment is added.
        setContentView(R.layout._kuxun_iab_vip_billing)

        // initialize fragment.
        (if (isPortrait) VipBillingFragment() else VipBillingLandscapeFragment()).let {
            // Either fragment type gets the launching intent's extras as its arguments.
            it.arguments = intent.extras
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id._kuxun_iab_div_content, it)
            }
        }

    }

}
