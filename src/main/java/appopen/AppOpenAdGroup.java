package appopen;

import adgroup.AdGroup;

/**
 * The app-open source (500), shared by every provider through AdmobRegistry.appOpenGroup.
 */
public final class AppOpenAdGroup extends AdGroup {
}
