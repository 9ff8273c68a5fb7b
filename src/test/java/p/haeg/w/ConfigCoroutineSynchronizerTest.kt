/*
 * Tests synchronizeConfigCoroutines with a file-backed BlocklistConfig and fake services. It
 * checks that the blocklist downloads before the other services, that disabled services are
 * skipped, and that a stopping failure ends the sync after one callback. It also checks that the
 * shortest enabled positive period paces repeated rounds until cancelSync, and that
 * wakeUpConfigSync starts a round early. Results are queued with their arrival time, so tests can
 * wait on them and measure the gaps between them.
 */
package p.haeg.w

import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigCoroutineSynchronizerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val results = LinkedBlockingQueue<Pair<SyncResult, Long>>()

    /**
     * A fake service that counts downloads and completions and returns a fixed result; by default
     * it is enabled, has no period and succeeds.
     */
    private class Service(
        private val enabled: Boolean = true,
        private val period: Long = 0,
        private val result: SyncResult = SyncResult.SUCCESS,
        private val onDownload: () -> Unit = {},
    ) : ConfigService {
        // Atomic counters, because the test thread reads them while downloads may run on
        // dispatcher threads.
        val downloads = AtomicInteger()
        val completed = AtomicInteger()

        override fun isEnabled() = enabled

        override fun getPeriod() = period

        override fun download(callback: SyncCallback): SyncResult {
            downloads.incrementAndGet()
            onDownload()
            return result
        }

        override fun onTaskCompleted() {
            completed.incrementAndGet()
        }
    }

    @Before
    fun setUp() {
        // Each test starts a new sync, whose first callback reports the stored result.
        setResult(SyncResult.SUCCESS)
    }

    @After
    fun tearDown() {
        // Stops any running sync so it cannot report into the next test's results.
        cancelSync()
    }

    private fun blocklist(vararg lines: String): BlocklistConfig {
        val file = folder.newFile().apply { writeText(lines.joinToString("\n")) }
        // A file URI lets URL.openStream read the lines locally; the 60-second period is long
        // enough that no second round starts within a test on its account.
        return BlocklistConfig(file.toURI().toString(), 60_000)
    }

    private fun sync(blocklistConfig: BlocklistConfig, vararg services: ConfigService) {
        synchronizeConfigCoroutines(
            Dispatchers.IO,
            Dispatchers.Default,
            { results.add(it to System.nanoTime()) },
            blocklistConfig,
            *services,
        )
    }

    /**
     * Waits up to five seconds; null means no result arrived.
     */
    private fun nextResult(): SyncResult? = results.poll(5, TimeUnit.SECONDS)?.first

    @Test
    fun syncDownloadsTheBlocklistAndReportsTheResult() {
        val blocklistConfig = blocklist("ads.example", "tracker.example")
        sync(blocklistConfig)
        assertEquals(SyncResult.SUCCESS, nextResult())
        assertEquals(listOf("ads.example", "tracker.example"), blocklistConfig.entries)

        // A missing file makes openStream throw, so BlocklistConfig returns FAILURE_AND_STOP and
        // the sync reports that result.
        sync(BlocklistConfig(File(folder.root, "missing.txt").toURI().toString(), 60_000))
        assertEquals(SyncResult.FAILURE_AND_STOP, nextResult())
    }

    @Test
    fun blocklistFinishesFirstAndDisabledServicesAreSkipped() {
        val blocklistConfig = blocklist("ads.example")
        var sawBlocklist = false
        // Records whether the blocklist entries were already filled when this service downloaded.
        val service = Service(onDownload = { sawBlocklist = blocklistConfig.entries.isNotEmpty() })
        val disabled = Service(enabled = false)

        sync(blocklistConfig, service, disabled)

        assertEquals(SyncResult.SUCCESS, nextResult())
        assertTrue(sawBlocklist)
        assertEquals(1, service.completed.get())
        assertEquals(0, disabled.downloads.get())
    }

    @Test
    fun stoppingFailureEndsTheSyncInOneCallback() {
        val failing = Service(period = 50, result = SyncResult.FAILURE_AND_STOP)

        sync(blocklist("ads.example"), failing)

        assertEquals(SyncResult.FAILURE_AND_STOP, nextResult())
        // No further callback arrives within 300 ms, although the failing service asks for a 50 ms
        // period.
        assertNull(results.poll(300, TimeUnit.MILLISECONDS))
        assertEquals(1, failing.downloads.get())
        // onTaskCompleted is not called after a stopping failure.
        assertEquals(0, failing.completed.get())
    }

    @Test
    fun shortestEnabledPositivePeriodSetsTheRoundsUntilCancelled() {
        val service = Service(period = 150)
        // The disabled 10 ms period and the zero period are ignored, so 150 ms, the shortest
        // enabled positive period, sets the interval between rounds.
        sync(blocklist("ads.example"), Service(enabled = false, period = 10), Service(period = 0), service, Service(period = 60_000))

        val first = results.poll(5, TimeUnit.SECONDS)!!
        val second = results.poll(5, TimeUnit.SECONDS)!!
        assertEquals(SyncResult.SUCCESS, first.first)
        assertEquals(SyncResult.SUCCESS_PERIODIC, second.first)
        // Checking for 140 rather than 150 ms leaves slack for timer and clock granularity.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(second.second - first.second) >= 140)

        cancelSync()
        // Lets a round already under way finish, then checks that the download count no longer
        // grows.
        Thread.sleep(100)
        val downloads = service.downloads.get()
        Thread.sleep(400)
        assertEquals(downloads, service.downloads.get())
    }

    @Test
    fun wakeUpStartsARoundBeforeThePeriodEnds() {
        val service = Service(period = 60_000)
        sync(blocklist("ads.example"), service)
        assertEquals(SyncResult.SUCCESS, nextResult())

        // A wake-up counts only while the loop waits, so it is repeated until a round starts.
        var next: SyncResult? = null
        val deadline = System.currentTimeMillis() + 5_000
        while (next == null && System.currentTimeMillis() < deadline) {
            wakeUpConfigSync()
            next = results.poll(50, TimeUnit.MILLISECONDS)?.first
        }
        assertEquals(SyncResult.SUCCESS_PERIODIC, next)
        assertTrue(service.downloads.get() >= 2)
    }
}
