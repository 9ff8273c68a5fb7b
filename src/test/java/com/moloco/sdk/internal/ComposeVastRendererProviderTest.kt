/*
 * Checks that getDefaultRenderer shares one instance, that selectRenderer(false) returns it while
 * true gives null, and that the fallback is a different instance.
 */
package com.moloco.sdk.internal

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ComposeVastRendererProviderTest {
    @Test
    fun sharesOneDefaultRenderer() {
        val renderer = getDefaultRenderer()

        assertSame(renderer, getDefaultRenderer())
        assertSame(renderer, selectRenderer(false))
        assertNull(selectRenderer(true))
        assertNotSame(renderer, fallbackRenderer.value)
    }
}
