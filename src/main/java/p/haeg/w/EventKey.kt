/*
 * Keys of the app lifecycle events posted to and subscribed on the event bus.
 */
package p.haeg.w

enum class EventKey {
    APP_ON_FOREGROUND,
    APP_ON_BACKGROUND,
    APP_LOW_MEMORY_WARNING,
    APP_WILL_TERMINATE,
}
