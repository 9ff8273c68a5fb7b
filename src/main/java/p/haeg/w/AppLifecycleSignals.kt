/*
 * Volatile flags written only through these methods; once set, isStarted never returns to false,
 * while isInForeground toggles.
 */
package p.haeg.w

/**
 * The latest lifecycle state of the app.
 */
object AppLifecycleSignals {
    @Volatile
    var isStarted = false
        private set

    @Volatile
    var isInForeground = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onForeground() {
        isInForeground = true
    }

    fun onBackground() {
        isInForeground = false
    }
}
