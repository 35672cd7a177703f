package fragments

import fenvaro.iab.lib.vip.VipLayoutIds

/**
 * The VIP screen in landscape: the same screen in the landscape layout.
 */
class VipBillingLandscapeFragment : VipBillingFragment() {

    override val layoutId: Int
        get() = VipLayoutIds._kuxun_iab_vip_billing_landscape
}
