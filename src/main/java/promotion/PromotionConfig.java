package promotion;

import app.earthquake.NetworkUtils;

/**
 * The promotion SDK's shared state under the name PromotionFunctionManager uses: the static fields
 * and methods of NetworkUtils, plus the app open count it keeps as "app_open_times".
 */
public abstract class PromotionConfig extends NetworkUtils {
    /** App opens counted so far, stored as "app_open_times" in the default preferences. */
    public static int appOpenTimes;
}
