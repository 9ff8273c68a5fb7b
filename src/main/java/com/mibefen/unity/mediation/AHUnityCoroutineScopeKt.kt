package com.mibefen.unity.mediation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import v9.l0_2

// swallows uncaught coroutine exceptions
internal val defaultCoroutineExceptionHandler: l0_2 = object : AbstractCoroutineContextElement(l0_2.N7), l0_2 {
    // Empty body, so failures in launched coroutines are neither logged nor rethrown.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
