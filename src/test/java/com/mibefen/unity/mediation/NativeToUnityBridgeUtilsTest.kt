/*
 * Tests that NativeToUnityBridgeUtils hands data to the bridge on a thread other than the main
 * thread. It also checks that a null bridge or a throwing bridge does not stop later sends.
 */
package com.mibefen.unity.mediation

import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeToUnityBridgeUtilsTest {
    /**
     * A blocking queue, so the test can wait for the asynchronous delivery with a timeout.
     */
    private val delivered = LinkedBlockingQueue<Pair<String, Thread>>()

    private val bridge = object : NativeToUnityBridge {
        override fun onEvent(data: String) {
            // The payload boom makes this fake bridge throw, as a failing receiver would.
            if (data == "boom") throw IllegalStateException("Unity side failed")
            delivered.add(data to Thread.currentThread())
        }
    }

    @Test
    fun deliversDataToUnityOffTheMainThread() {
        NativeToUnityBridgeUtils.sendDataToUnityInBackgroundThread(bridge, "{\"event\":\"loaded\"}")

        val (data, thread) = delivered.poll(5, TimeUnit.SECONDS)!!
        assertEquals("{\"event\":\"loaded\"}", data)
        assertNotSame(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun failedOrDroppedDeliveryDoesNotStopLaterOnes() {
        NativeToUnityBridgeUtils.sendDataToUnityInBackgroundThread(null, "dropped")
        NativeToUnityBridgeUtils.sendDataToUnityInBackgroundThread(bridge, "boom")
        // Lets the failing send run before the next one is queued.
        Thread.sleep(100)
        NativeToUnityBridgeUtils.sendDataToUnityInBackgroundThread(bridge, "after")

        assertEquals("after", delivered.poll(5, TimeUnit.SECONDS)?.first)
    }
}
