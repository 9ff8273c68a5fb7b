/*
 * Keeps two lazily built ComposeVastRenderer instances at top level and hands callers the default
 * one, or null when rendering is skipped.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeVastRenderer

@JvmField
val defaultRenderer: Lazy<ComposeVastRenderer> = lazy { ComposeVastRenderer() }

@JvmField
val fallbackRenderer: Lazy<ComposeVastRenderer> = lazy { ComposeVastRenderer() }

fun getDefaultRenderer(): ComposeVastRenderer {
    // The first call builds the renderer, and every later call returns that same instance.
    return defaultRenderer.value
}

// No renderer is provided when skipRenderer is set.
fun selectRenderer(skipRenderer: Boolean): ComposeVastRenderer? {
    return if (skipRenderer) null else getDefaultRenderer()
}
