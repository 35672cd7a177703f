package net.fenvaro.android.xmlparser.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the promotion SDK's helpers.
 */
public final class PromotionUtils {

    private PromotionUtils() {
    }

    /** Promotions lead to the store, so they are on only where the Play Store is installed. */
    public static boolean isPromotionEnabled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
