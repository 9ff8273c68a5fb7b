// Stand-in for the Moloco SDK's VAST renderer, which no registry here serves. It renders nothing:
// it only lets the project's renderer provider create and share an instance.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class ComposeVastRenderer
