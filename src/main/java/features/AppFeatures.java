package features;

import info.AppInfo;

import java.util.ArrayList;

/**
 * What the application tells the promotion SDK about itself.
 */
public interface AppFeatures {

    /** Whether ads and promotions are shown. */
    boolean isFeatureEnabled();

    /** Activities over which no ad is shown, such as the widget configuration screens. */
    ArrayList getConfigurationActivities();

    /** The key under which the SDK keeps this app's configuration. */
    String getAppKey();

    /** The package name and the feedback e-mail that the rate dialog uses. */
    AppInfo getAppInfo();
}
