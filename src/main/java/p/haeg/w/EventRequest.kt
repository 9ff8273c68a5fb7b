package p.haeg.w

/**
 * A subscription of [callback] to [event].
 */
class EventRequest<T : Any>(val event: EventKey, callback: (T) -> Unit) {
    var callback: ((T) -> Unit)? = callback
        private set

    /**
     * Drops the callback, so the request holds no reference to the subscriber.
     */
    fun release() {
        callback = null
    }
}
