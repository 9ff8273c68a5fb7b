package com.mibefen.unity.mediation

import v9.e1
import v9.p0_2
import v9.z2_2

object AHUnityCoroutineScope {
    /**
     * Built on first access, then shared by every caller.
     */
    val mainScope by lazy { create() }

    private fun create() = p0_2.a(z2_2.b(null, 1, null) + e1.a() + defaultCoroutineExceptionHandler)
}
