package ads.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps helper.activityRef on the activity in front, leaving out the activities over which no ad
 * is shown (helper.adActivities).
 */
class AdsActivityLifecycleCallbacks(
    @JvmField val helper: AdsHelper
) : Application.ActivityLifecycleCallbacks {

    private fun track(activity: Activity) {
        if (!helper.adActivities.contains(activity.javaClass)) {
            helper.activityRef = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        track(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        track(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        track(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /** A destroyed activity is no longer held. */
    override fun onActivityDestroyed(activity: Activity) {
        if (helper.activityRef?.get() === activity) {
            helper.activityRef = null
        }
    }
}
