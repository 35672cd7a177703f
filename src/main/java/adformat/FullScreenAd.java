package adformat;

import android.app.Activity;

import adcallback.FullScreenCallback;

/**
 * A provider's group of full-screen ads that can be shown over an activity.
 */
public interface FullScreenAd {

    /** Whether an ad is loaded and ready to show. */
    boolean isLoaded();

    /** Shows a loaded ad over activity; false when none is loaded. */
    boolean show(Activity activity, FullScreenCallback callback);
}
