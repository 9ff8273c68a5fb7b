/*
 * Tracks the current activity and whether the process is in the foreground, and posts foreground,
 * background and low-memory events to EventManager. start() clears attachment and signals
 * AppLifecycleSignals. If ActivityProvider has a top activity, start() then tracks it, adds a
 * process lifecycle observer on the main dispatcher and replaces the memory callbacks. The
 * observer's onStart and onStop drive onAppForeground and onAppBackground, which share the
 * isForeground flag, so repeated calls in one state post nothing. The first activity ever tracked
 * also counts as going to the foreground unless the observer has already reported it.
 */
package com.mibefen.sdk.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p.haeg.w.ActivityProvider
import p.haeg.w.AppDispatchers
import p.haeg.w.AppLifecycleSignals
import p.haeg.w.EventKey
import p.haeg.w.EventManager

internal object ForegroundActivityManager {
    /**
     * Weak so the activity can still be collected after it is destroyed, at which point get()
     * returns null.
     */
    private var activityRef: WeakReference<Activity> = WeakReference(null)
    /**
     * Set by trackActivity and cleared by start(), so the next getCurrentActivity retracks.
     */
    private val activityAttached = AtomicBoolean(false)
    /**
     * Lets trackActivity raise the foreground event only on its first call.
     */
    private val firstLaunch = AtomicBoolean(true)
    private val startCount = AtomicInteger(0)
    private val isForeground = AtomicBoolean(false)
    /**
     * Keeps repeated start() calls from adding more than one process observer.
     */
    private val processObserverRegistered = AtomicBoolean(false)
    private val activityLifecycleListener = ActivityLifecycleListener()
    /**
     * Kept so a later start() can unregister the earlier callbacks.
     */
    private var componentCallbacks: ComponentCallbacks2? = null

    fun hasActivity() = activityAttached.get()

    fun isInForeground(): Boolean = isForeground.get()

    fun start() {
        activityAttached.set(false)
        AppLifecycleSignals.onStart()
        // With no top activity, nothing is registered and the manager stays detached.
        ActivityProvider.getTopActivity()?.let { activity ->
            trackActivity(activity)
            // registers the process observer from a coroutine on the SDK scope
            AppDispatchers.getScope().launch(Dispatchers.Main) { registerProcessLifecycleObserver(activity.application) }
            registerComponentCallbacks(activity.application)
        } ?: activityAttached.set(false)
    }

    private fun onAppForeground() {
        // A second start with no stop in between posts nothing.
        if (isForeground.getAndSet(true)) return
        AppLifecycleSignals.onForeground()
        EventManager.dispatcher.post(EventKey.APP_ON_FOREGROUND, true)
    }

    private fun onAppBackground() {
        // A stop with no earlier start posts no event.
        if (!isForeground.get()) return
        isForeground.set(false)
        AppLifecycleSignals.onBackground()
        EventManager.dispatcher.post(EventKey.APP_ON_BACKGROUND, true)
    }

    /**
     * Forces the background transition and its events without waiting for the process observer.
     */
    fun backgroundIfForeground() {
        if (isForeground.get()) {
            onAppBackground()
        }
    }

    /**
     * Retracks the top activity when nothing is attached. If the weak reference has been cleared,
     * it falls back to asking ActivityProvider directly.
     */
    fun getCurrentActivity(): Activity? {
        if (!activityAttached.get()) {
            ActivityProvider.getTopActivity()?.let { trackActivity(it) }
        }
        return activityRef.get() ?: ActivityProvider.getTopActivity()
    }

    /**
     * True only when the activity's runtime class name is in the list; a null activity or a null
     * list gives false.
     */
    internal fun isActivityMonitored(activity: Activity?, adNetworkClassNameList: List<String>?) : Boolean {
        return activity?.let {
            adNetworkClassNameList?.contains(activity.javaClass.name)
        } ?: false
    }

    /**
     * Runs on Dispatchers.Main because Lifecycle.addObserver needs the main thread. A newly added
     * observer is brought to the current state, so onStart fires at once if the process has
     * already started.
     */
    private fun registerProcessLifecycleObserver(application: Application) {
        if (processObserverRegistered.getAndSet(true)) return
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    onAppForeground()
                }

                override fun onStop(owner: LifecycleOwner) {
                    onAppBackground()
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun trackActivity(activity: Activity?) {
        // One listener: a repeated call replaces its registration instead of adding another.
        activity?.application?.unregisterActivityLifecycleCallbacks(activityLifecycleListener)
        activity?.application?.registerActivityLifecycleCallbacks(activityLifecycleListener)
        activity?.let {
            activityRef = WeakReference(it)
            activityAttached.set(true)
            // Skipped when the process observer has already reported the foreground, so the event
            // is not posted twice.
            if (firstLaunch.getAndSet(false) && !isForeground.get()) {
                startCount.set(1)
                onAppForeground()
            }
        }
    }

    /**
     * The payload names the callback that fired.
     */
    private fun onLowMemory(reason: String) {
        EventManager.dispatcher.post(EventKey.APP_LOW_MEMORY_WARNING, reason)
    }

    private fun registerComponentCallbacks(application: Application) {
        try {
            // Replaces the callbacks of an earlier start(), so each warning is posted once.
            componentCallbacks?.let { application.unregisterComponentCallbacks(it) }
            componentCallbacks = object : ComponentCallbacks2 {
                override fun onConfigurationChanged(newConfig: Configuration) {
                }

                @Deprecated("Deprecated in ComponentCallbacks")
                override fun onLowMemory() {
                    this@ForegroundActivityManager.onLowMemory("onLowMemory")
                }

                // Every trim level is reported the same way, with no check on its severity.
                override fun onTrimMemory(level: Int) {
                    this@ForegroundActivityManager.onLowMemory("onTrimMemory")
                }
            }.also { application.registerComponentCallbacks(it) }
        } catch (e: Exception) {
        }
    }

    private fun onWillTerminate(reason: String) {
        EventManager.dispatcher.post(EventKey.APP_WILL_TERMINATE, reason)
    }

}
