package purchase;

import com.android.billingclient.api.Purchase;

/**
 * A purchase returned by the billing library.
 */
public final class PurchaseWrapper {

    public final Purchase purchase;

    public PurchaseWrapper(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * Whether the purchase holds any of the given product ids.
     */
    public boolean hasProduct(String... productIds) {
        for (String id : productIds) {
            if (purchase.getProducts().contains(id)) {
                return true;
            }
        }
        return false;
    }
}
