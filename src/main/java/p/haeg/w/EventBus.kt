/*
 * Keeps subscriber callbacks per EventKey and delivers posted data to them on coroutineScope. A
 * post launches a coroutine that takes a snapshot of the event's subscribers under the mutex and
 * starts one async task per subscriber. It records those tasks as pending for the event, waits for
 * all of them, then runs the post's callback. syncEventProcessing uses the pending jobs to run a
 * callback once earlier deliveries for chosen events finish. The blocking methods enter the same
 * mutex through runBlocking, and releaseResources empties both maps and cancels what is still
 * pending.
 */
package p.haeg.w

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

internal class EventBus(
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Guards changes to both maps. A kotlinx Mutex is not reentrant, so code already holding it
     * must not call the blocking methods here.
     */
    private val mutex = Mutex()
    /**
     * Each value is a concurrent key set, so registering the same callback object twice for one
     * event stores it once.
     */
    private val subscribers = ConcurrentHashMap<EventKey, MutableSet<(Any?) -> Unit>>()
    /**
     * Jobs of deliveries started by post and not yet completed; completion handlers remove each
     * job from its list.
     */
    private val pendingTasks = ConcurrentHashMap<EventKey, MutableList<Job>>()

    /**
     * Clears all subscribers and cancels the jobs still pending for any event.
     */
    fun releaseResources() {
        runBlocking {
            mutex.lock()
            try {
                // Any failure while clearing or cancelling is swallowed, and the finally still
                // releases the mutex.
                runCatching {
                    clearSubscribers()
                    cancelPendingTasks()
                }
            } finally {
                mutex.unlock()
            }
        }
    }

    fun register(data: EventRequest<*>?) {
        if (data == null) return
        // A request without a callback registers nothing.
        val callback = data.callback ?: return
        collect(
            data.event,
            callback,
        )
    }

    fun unregister(data: EventRequest<*>?) {
        if (data == null) return
        unregister(data.event, data.callback)
        data.release()
    }

    fun registerAll(data: List<EventRequest<*>>) {
        data.forEach {
            register(it)
        }
    }

    fun unregisterAll(data: List<EventRequest<*>>) {
        data.forEach {
            unregister(it)
        }
    }

    fun <T : Any> unregister(event: EventKey, callback: ((T) -> Unit)?) {
        // A null callback is a no-op. Otherwise the callback is removed by set equality, so only
        // the object that was registered matches.
        if (callback == null) return
        runBlocking {
            mutex.lock()
            try {
                subscribers[event]?.remove(callback)
            } finally {
                mutex.unlock()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> collect(event: EventKey, callback: (T) -> Unit) {
        runBlocking {
            mutex.lock()
            try {
                // When rawFunctionToLambda yields null, nothing is registered. Because of the
                // unchecked cast, a callback whose T does not fit the posted data fails only when
                // invoked, and invokeSafely then reports the failure.
                rawFunctionToLambda { callback as (Any?) -> Unit }?.let {
                    subscribers
                        .getOrPut(event) { ConcurrentHashMap.newKeySet() }
                        .add(it)
                }
            } finally {
                mutex.unlock()
            }
        }
    }

    /**
     * Post event without callback.
     */
    fun post(event: EventKey, data: Any?) {
        post(event, data) { }
    }

    /**
     * Post and SyncCallback fulfilled whenever all register actions done asynchronously
     */
    fun post(event: EventKey, data: Any?, callback: () -> Unit) {
        // Returns at once; delivery and the callback both run later inside this launched
        // coroutine.
        coroutineScope.launch {
            ensureActive()
            postInternal(this, event, data, callback)
        }
    }

    private suspend fun postInternal(
        scope: CoroutineScope,
        event: EventKey,
        data: Any?,
        callback: () -> Unit,
    ) {
        val tasks = LinkedList<Deferred<Unit>>()
        mutex.lock()
        try {
            val eventSubscribers = subscribers[event]
            if (!eventSubscribers.isNullOrEmpty()) {
                // Iterates over a copy, so a register or unregister during delivery does not
                // change who receives this post.
                eventSubscribers.toMutableSet().forEach { subscriber ->
                    createAsyncAndAddSafelyInList(scope, subscriber, data, tasks)
                }
                addPendingTasks(event, tasks)
            }
        } finally {
            mutex.unlock()
        }
        // With no subscribers, the callback still runs, without waiting.
        if (tasks.isEmpty()) {
            callback()
            return
        }
        // invokeSafely catches subscriber failures, so awaitAll ends only after every subscriber
        // task has finished. Those tasks are children of the post coroutine.
        tasks.awaitAll()
        callback()
    }

    private fun createAsyncAndAddSafelyInList(
        scope: CoroutineScope,
        subscriber: (Any?) -> Unit,
        data: Any?,
        tasks: MutableList<Deferred<Unit>>,
    ) {
        runCatching {
            tasks.add(
                scope.async {
                    ensureActive()
                    invokeSafely(subscriber, data)
                },
            )
        }.onFailure {
            // Cancellation is rethrown so that cancelling the post coroutine still propagates.
            if (it is CancellationException) throw it
            ErrorReporter.report(it)
        }
    }

    private fun addPendingTasks(
        event: EventKey,
        tasks: MutableList<Deferred<Unit>>,
    ) {
        val list =
            pendingTasks
                .getOrPut(event) { Collections.synchronizedList(LinkedList()) }
        tasks.forEach { task ->
            list.add(task.job)
            // A finished task is no longer pending
            task.invokeOnCompletion {
                // For example, a post to an event with two subscribers adds two jobs, and the list
                // is empty again once both complete.
                list.remove(task.job)
            }
        }
    }

    /**
     * Invokes the subscriber and reports any failure other than cancellation.
     */
    private fun invokeSafely(eventFunc: (Any?) -> Unit, data: Any?) {
        runCatching {
            eventFunc(data)
        }.onFailure {
            if (it is CancellationException) throw it
            ErrorReporter.report(it)
        }
    }

    /**
     * Process sync events and try to fulfill callback syncing events provided by [events]
     */
    fun syncEventProcessing(
        events: Array<EventKey>,
        callback: () -> Unit,
    ) {
        // With no events, the callback runs synchronously on the caller's thread.
        if (events.isEmpty()) {
            callback()
            return
        }
        coroutineScope.launch {
            ensureActive()
            val tasks: MutableList<Job> = LinkedList()
            mutex.lock()
            try {
                events.forEach {
                    // Only jobs pending at this moment are gathered; posts made afterwards are not
                    // waited for.
                    pendingTasks[it]?.let { eventTasks ->
                        tasks.addAll(eventTasks)
                    }
                }
            } finally {
                mutex.unlock()
            }
            if (tasks.isEmpty()) {
                callback()
            } else {
                ensureActive()
                // joinAll also returns for cancelled jobs, so the callback runs even if a delivery
                // was cancelled.
                tasks.joinAll()
                callback()
            }
        }
    }

    /**
     * Removes all subscribers of [event].
     */
    internal fun unregisterEvent(event: EventKey) {
        runBlocking {
            mutex.lock()
            try {
                // The emptied set stays in the map, and postInternal treats it the same as having
                // no subscribers.
                subscribers[event]?.clear()
            } finally {
                mutex.unlock()
            }
        }
    }

    private fun clearSubscribers() {
        subscribers.values.forEach {
            it.clear()
        }
        // Each set is emptied first, so code still holding a reference to one sees no subscribers.
        subscribers.clear()
    }

    private fun cancelPendingTasks() {
        pendingTasks.entries.forEach {
            // A copy, as completion handlers remove finished jobs from the list meanwhile.
            ArrayList(it.value).forEach { job -> job.cancel() }
            it.value.clear()
        }
        pendingTasks.clear()
    }
}
