package state;

import product.SubsProduct;
import salestore.SaleStore;

/**
 * The user owns a lifetime product, so no offer is shown.
 */
public final class VipActive extends SaleStore {

    /** A subscription the user also owns, which can be managed in the store; null when none. */
    public final SubsProduct subs;

    public VipActive(SubsProduct subs) {
        this.subs = subs;
    }
}
