/*
 * Logs a throwable at error level with its stack trace, under one fixed tag.
 */
package p.haeg.w

import android.util.Log

object Logger {
    private const val TAG = "MibeFen"

    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
