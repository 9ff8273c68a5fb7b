/*
 * Forwards activity lifecycle callbacks to ActivityProvider so it can track the resumed activity;
 * only resume and destroy are forwarded, and every other callback does nothing.
 */
package com.mibefen.sdk.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import p.haeg.w.ActivityProvider

/**
 * Reports resumed and destroyed activities to [ActivityProvider].
 */
internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    /**
     * Each resume replaces the tracked activity, so the last resumed one wins.
     */
    override fun onActivityResumed(activity: Activity) = ActivityProvider.onActivityResumed(activity)

    override fun onActivityDestroyed(activity: Activity) = ActivityProvider.onActivityDestroyed(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
