/*
 * Tests ForegroundActivityManager under Robolectric: tracking the current activity, posting
 * foreground and background events on the event bus, posting low-memory warnings, and monitoring
 * by exact class. Each test registers one request per EventKey that records every posted key and
 * payload, and removes them afterwards. Tests run in alphabetical name order because the manager
 * keeps its state from one test to the next.
 */
package com.mibefen.sdk.engine.lifecycle

import android.app.Activity
import android.content.ComponentCallbacks2
import android.os.Looper
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import p.haeg.w.EventKey
import p.haeg.w.EventManager
import p.haeg.w.EventRequest
import p.haeg.w.waitUntil

/**
 * Open so that a subclass can show that monitoring matches the exact class, not subtypes.
 */
open class MonitoredActivity : Activity()

class MonitoredSubActivity : MonitoredActivity()

// The manager is a process-wide object: the first test sees its first launch.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ForegroundActivityManagerTest {
    /**
     * A concurrent queue, because bus callbacks may run on threads other than the test's.
     */
    private val events = ConcurrentLinkedQueue<Pair<EventKey, Any>>()
    private val requests = EventKey.values().map { key -> EventRequest<Any>(key) { events.add(key to it) } }

    @Before
    fun setUp() {
        // Sets up the process lifecycle owner before the manager observes it.
        ProcessLifecycleInit.init(RuntimeEnvironment.getApplication())
        EventManager.dispatcher.registerAll(requests)
    }

    @After
    fun tearDown() {
        EventManager.dispatcher.unregisterAll(requests)
    }

    private fun posted(key: EventKey) = events.filter { it.first == key }

    private fun stopApp(controller: ActivityController<*>) {
        controller.pause().stop()
        // ProcessLifecycleOwner dispatches its stop only 700 ms after the last activity stops, so
        // the looper is advanced by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    @Test
    fun a_startTracksTheForegroundActivityAndPostsStateChanges() {
        // setup() drives the activity through create, start and resume, so it is already resumed
        // when start() is called.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()

        ForegroundActivityManager.start()
        // Lets the main-looper work queued by start() run.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ForegroundActivityManager.hasActivity())
        assertTrue(ForegroundActivityManager.isInForeground())
        assertSame(controller.get(), ForegroundActivityManager.getCurrentActivity())
        // Foreground is posted asynchronously, so the test waits rather than asserting at once.
        waitUntil { posted(EventKey.APP_ON_FOREGROUND).isNotEmpty() }

        stopApp(controller)
        waitUntil { posted(EventKey.APP_ON_BACKGROUND).isNotEmpty() }
        assertFalse(ForegroundActivityManager.isInForeground())
        // The process observer added after start() must not report the visible app a second time.
        assertEquals(1, posted(EventKey.APP_ON_FOREGROUND).size)
        controller.destroy()
    }

    @Test
    fun b_backgroundIsPostedOnlyWhileInForeground() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        ForegroundActivityManager.start()
        waitUntil { ForegroundActivityManager.isInForeground() }

        // The second call finds the app already in background and posts nothing.
        ForegroundActivityManager.backgroundIfForeground()
        ForegroundActivityManager.backgroundIfForeground()
        // The app's real stop is then a second stop with no start in between.
        stopApp(controller)
        // Gives any stray extra background post time to arrive before the count is checked.
        Thread.sleep(200)

        assertEquals(1, posted(EventKey.APP_ON_BACKGROUND).size)
        assertFalse(ForegroundActivityManager.isInForeground())
        controller.destroy()
    }

    @Test
    fun c_trimMemoryPostsLowMemoryWarning() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        ForegroundActivityManager.start()

        // Calls the application's trim callback directly; the warning carries the string
        // onTrimMemory as its payload.
        controller.get().application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)

        waitUntil { posted(EventKey.APP_LOW_MEMORY_WARNING).isNotEmpty() }
        assertEquals("onTrimMemory", posted(EventKey.APP_LOW_MEMORY_WARNING).single().second)
        stopApp(controller)
        controller.destroy()
    }

    @Test
    fun d_currentActivityReattachesWhenStartFoundNone() {
        // Earlier tests destroyed their activities, so start() finds none resumed.
        ForegroundActivityManager.start()
        assertFalse(ForegroundActivityManager.hasActivity())

        val controller = Robolectric.buildActivity(Activity::class.java).setup()

        // The activity resumed after start() is picked up when asked for.
        assertSame(controller.get(), ForegroundActivityManager.getCurrentActivity())
        assertTrue(ForegroundActivityManager.hasActivity())
        stopApp(controller)
        controller.destroy()
    }

    @Test
    fun e_monitoredActivityMatchesTheExactClassOnly() {
        val monitored = listOf(MonitoredActivity::class.java.name)

        // A subclass instance, a null activity and a null list are all reported as not monitored.
        assertTrue(ForegroundActivityManager.isActivityMonitored(MonitoredActivity(), monitored))
        assertFalse(ForegroundActivityManager.isActivityMonitored(MonitoredSubActivity(), monitored))
        assertFalse(ForegroundActivityManager.isActivityMonitored(null, monitored))
        assertFalse(ForegroundActivityManager.isActivityMonitored(MonitoredActivity(), null))
    }
}
