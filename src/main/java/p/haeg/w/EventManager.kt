package p.haeg.w

internal object EventManager {
    /**
     * The SDK's one event bus.
     */
    val dispatcher = EventBus(AppDispatchers.getScope())
}
