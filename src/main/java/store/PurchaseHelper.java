package store;

import android.content.Context;

import app.earthquake.NetworkUtils;

/**
 * The purchase check of the splash page: the stored "is_purchased" flag that NetworkUtils reads.
 */
public final class PurchaseHelper {

    private PurchaseHelper() {
    }

    /**
     * True once a purchase has been stored.
     */
    public static boolean isPurchased(Context context) {
        return NetworkUtils.isPurchased(context);
    }
}
