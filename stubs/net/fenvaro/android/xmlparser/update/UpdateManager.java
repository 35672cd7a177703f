package net.fenvaro.android.xmlparser.update;

import android.app.Activity;

/**
 * Stand-in for the promotion SDK's in-app update check. The check asks the store, which this
 * build has no access to, so no update is ever offered.
 */
public final class UpdateManager {

    /** Checks the store for a newer version of the app: none is found here. */
    public void checkForUpdate(Activity activity) {
    }
}
