/*
 * Outcomes of a config download or sync round; FAILURE_AND_STOP ends the sync.
 */
package p.haeg.w

enum class SyncResult {
    SUCCESS,
    SUCCESS_PERIODIC,
    FAILURE_AND_STOP,
}
