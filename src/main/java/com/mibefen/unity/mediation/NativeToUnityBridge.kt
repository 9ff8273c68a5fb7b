package com.mibefen.unity.mediation

/**
 * Implemented by the Unity side, which hands it in.
 */
interface NativeToUnityBridge {
    fun onEvent(data: String)
}
