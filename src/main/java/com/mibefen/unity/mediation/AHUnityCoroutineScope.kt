package com.mibefen.unity.mediation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AHUnityCoroutineScope {
    /**
     * Built on first access, then shared by every caller.
     */
    val mainScope by lazy { create() }

    private fun create() = CoroutineScope(SupervisorJob() + Dispatchers.Default + defaultCoroutineExceptionHandler)
}
