/*
 * Implements a config service that is always enabled and replaces its entries with the trimmed,
 * non-blank lines read from a URL.
 */
package p.haeg.w

import java.net.URL

/**
 * Downloads the blocklist, one entry a line, from [url].
 */
class BlocklistConfig(private val url: String, private val period: Long) : ConfigService {
    @Volatile
    var entries: List<String> = emptyList()
        private set

    override fun isEnabled(): Boolean = true

    override fun getPeriod(): Long = period

    override fun download(callback: SyncCallback): SyncResult {
        return try {
            // Entries are swapped only after a full read, so a failure keeps the previous list.
            entries = URL(url).openStream().bufferedReader().use { reader ->
                reader.readLines().map { it.trim() }.filter { it.isNotEmpty() }
            }
            SyncResult.SUCCESS
        } catch (e: Exception) {
            Logger.log(e)
            SyncResult.FAILURE_AND_STOP
        }
    }
}
