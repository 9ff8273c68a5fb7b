/*
 * Provides one lazily built coroutine scope for the Unity mediation code. It runs on
 * Dispatchers.Default under a SupervisorJob, so a failing child does not cancel the others. Its
 * handler drops uncaught exceptions instead of passing them on.
 */
package com.mibefen.unity.mediation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AHUnityCoroutineScope {
    val mainScope by lazy { create() }

    private fun create() = CoroutineScope(SupervisorJob() + Dispatchers.Default + defaultCoroutineExceptionHandler)
}

// swallows uncaught coroutine exceptions
internal val defaultCoroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
