package p.haeg.w

/**
 * A configuration that the config sync downloads.
 */
interface ConfigService {
    fun isEnabled(): Boolean

    /**
     * Milliseconds between sync rounds; zero or less sets no period.
     */
    fun getPeriod(): Long

    fun download(callback: SyncCallback): SyncResult

    /**
     * Runs when the download task ends, unless it ended with a stopping download failure.
     */
    fun onTaskCompleted() {}

    /**
     * Runs before each sync callback.
     */
    fun beforeCallback() {}
}
