/*
 * Single-method interface that receives a SyncResult and can be written as a lambda.
 */
package p.haeg.w

fun interface SyncCallback {
    fun onResult(result: SyncResult)
}
