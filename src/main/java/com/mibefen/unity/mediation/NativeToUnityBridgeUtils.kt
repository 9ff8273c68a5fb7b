/*
 * Hands a string to a NativeToUnityBridge off the caller's thread by launching onEvent on the
 * shared Unity scope. A null bridge is ignored, and errors from onEvent go to the scope's handler,
 * since the catch only covers starting the coroutine.
 */
package com.mibefen.unity.mediation

import com.mibefen.unity.mediation.utils.Logger
import kotlinx.coroutines.launch

object NativeToUnityBridgeUtils {
    fun sendDataToUnityInBackgroundThread(nativeToUnityBridge: NativeToUnityBridge?, data: String) {
        if (nativeToUnityBridge == null) return

        try {
            // delivers the data from a coroutine on the Unity scope
            AHUnityCoroutineScope.mainScope.launch {
                nativeToUnityBridge.onEvent(data)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
