/*
 * Tests the shared EventBus from EventManager: delivery to registered subscribers by key, and
 * unregistering by request, by callback identity, by event or all at once. It also covers post
 * callbacks that run even with a failing or absent subscriber, and syncEventProcessing waiting for
 * deliveries in progress. Every test ends with releaseResources because the bus is shared, and
 * this keeps subscribers from leaking into the next test.
 */
package p.haeg.w

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    private val bus = EventManager.dispatcher
    private val key = EventKey.APP_WILL_TERMINATE
    private val received = ConcurrentLinkedQueue<Any>()

    @After
    fun tearDown() {
        bus.releaseResources()
    }

    /** Posts [data] and waits for the post's callback. */
    private fun postAndWait(data: Any, event: EventKey = key) {
        val done = CountDownLatch(1)
        // The post callback runs once delivery is done, so assertions after this call see the
        // subscribers' effects.
        bus.post(event, data) { done.countDown() }
        assertTrue("post callback did not run", done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun registeredSubscribersReceivePostsUntilUnregistered() {
        val requests = listOf(
            EventRequest<String>(key) { received.add("terminate:$it") },
            EventRequest<String>(EventKey.APP_LOW_MEMORY_WARNING) { received.add("memory:$it") },
        )
        bus.registerAll(requests)

        postAndWait("bye")
        postAndWait("low", EventKey.APP_LOW_MEMORY_WARNING)
        // Each subscriber gets only the posts for its own key.
        assertEquals(listOf("terminate:bye", "memory:low"), received.toList())

        bus.unregisterAll(requests)
        postAndWait("again")
        assertEquals(2, received.size)
        // unregisterAll also releases the requests, dropping their callbacks.
        assertNull(requests[0].callback)
    }

    @Test
    fun postCallbackRunsDespiteFailingSubscriberOrNoSubscriber() {
        // With nobody listening, the callback may itself subscribe without blocking the bus.
        val subscribed = CountDownLatch(1)
        bus.post(key, "nobody listens") {
            // This subscriber throws on every post, yet the later post still reaches the other
            // subscriber and its callback still runs.
            bus.collect<String>(key) { throw IllegalStateException("subscriber failed") }
            subscribed.countDown()
        }
        assertTrue("post callback could not subscribe", subscribed.await(5, TimeUnit.SECONDS))

        bus.collect<String>(key) { received.add(it) }
        postAndWait("data")

        assertEquals(listOf("data"), received.toList())
    }

    @Test
    fun unregisterRemovesTheSameCallbackInstanceOnly() {
        val callback: (String) -> Unit = { received.add(it) }
        // Same body but a different lambda instance, so unregistering it removes nothing.
        val sameCode: (String) -> Unit = { received.add(it) }
        bus.collect(key, callback)

        bus.unregister(key, sameCode)
        postAndWait("kept")
        bus.unregister(key, callback)
        postAndWait("removed")

        assertEquals(listOf("kept"), received.toList())
    }

    @Test
    fun unregisterEventAndReleaseResourcesLeaveNoSubscriber() {
        bus.collect<String>(key) { received.add(it) }
        bus.unregisterEvent(key)
        postAndWait("after unregisterEvent")

        bus.collect<String>(key) { received.add(it) }
        bus.releaseResources()
        postAndWait("after releaseResources")

        // Neither post reached a subscriber.
        assertTrue(received.isEmpty())
    }

    @Test
    fun syncEventProcessingWaitsForPendingDeliveries() {
        var calledAtOnce = false
        // With no events to wait for, the callback runs before syncEventProcessing returns.
        bus.syncEventProcessing(emptyArray()) { calledAtOnce = true }
        assertTrue(calledAtOnce)

        val entered = CountDownLatch(1)
        val release = CountDownLatch(1)
        bus.collect<String>(key) {
            entered.countDown()
            // Keeps the subscriber busy until released, so a delivery stays in progress.
            release.await(5, TimeUnit.SECONDS)
        }
        bus.post(key, "slow")
        assertTrue(entered.await(5, TimeUnit.SECONDS))

        val synced = CountDownLatch(1)
        bus.syncEventProcessing(arrayOf(key)) { synced.countDown() }
        // The sync callback must wait while the slow delivery is still running.
        assertEquals(false, synced.await(200, TimeUnit.MILLISECONDS))
        release.countDown()
        assertTrue(synced.await(5, TimeUnit.SECONDS))
    }
}
