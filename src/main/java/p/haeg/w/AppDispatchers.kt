package p.haeg.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppDispatchers {
    /**
     * The SDK's one scope. The supervisor job keeps a failed child from cancelling the scope, so
     * the failure reaches that child's exception handler.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun getScope(): CoroutineScope = scope
}
