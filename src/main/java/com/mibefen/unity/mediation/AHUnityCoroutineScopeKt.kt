package com.mibefen.unity.mediation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// swallows uncaught coroutine exceptions
internal val defaultCoroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Empty body, so failures in launched coroutines are neither logged nor rethrown.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
