/*
 * Logs a throwable at error level with its stack trace, under one fixed tag.
 */
package com.mibefen.unity.mediation.utils

import android.util.Log

object Logger {
    private const val TAG = "MibeFenUnity"

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
