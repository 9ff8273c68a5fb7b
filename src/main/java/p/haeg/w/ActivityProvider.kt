/*
 * Tracks the last resumed activity through a weak reference, so that activity can still be garbage
 * collected, and falls back to reading the framework's activity records by reflection when none is
 * held.
 */
package p.haeg.w

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityProvider {
    @Volatile
    private var resumedActivity: WeakReference<Activity> = WeakReference(null)

    fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying an older
        // activity keeps a newer one.
        if (resumedActivity.get() === activity) resumedActivity = WeakReference(null)
    }

    /**
     * The activity last resumed while it is alive; else the resumed activity that the framework
     * holds; null when none.
     */
    fun getTopActivity(): Activity? = resumedActivity.get() ?: frameworkResumedActivity()

    /**
     * Any reflection failure yields null.
     */
    private fun frameworkResumedActivity(): Activity? = runCatching {
        val activityThread = Class.forName("android.app.ActivityThread")
            .getMethod("currentActivityThread").invoke(null)
        val records = readField(activityThread, "mActivities") as Map<*, *>
        // A record counts as resumed unless its paused field is true.
        records.values.firstNotNullOfOrNull { record ->
            if (readField(record, "paused") == true) null else readField(record, "activity") as Activity?
        }
    }.getOrNull()

    private fun readField(target: Any?, name: String): Any? =
        target!!.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
}
