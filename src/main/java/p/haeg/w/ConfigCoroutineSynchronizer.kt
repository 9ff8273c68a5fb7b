/*
 * Runs one config sync loop: the job downloads the blocklist config, then the enabled services in
 * parallel, reports through the callback, and waits until the shortest enabled period passes or
 * wakeUpConfigSync emits. A download returning FAILURE_AND_STOP throws, and the exception handler
 * turns that into a FAILURE_AND_STOP callback. syncJob, wakeUpJob and result are shared module
 * state.
 */
package p.haeg.w

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private var syncJob: Job? = null

private var wakeUpJob: Job? = null
private var result = SyncResult.SUCCESS

/**
 * With no replay, a wake-up emitted while nothing is collecting is dropped, so it only counts
 * during the wait.
 */
private val wakeUpChannel: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 0)

fun getWakeUpChannel(): MutableSharedFlow<Unit> {
    return wakeUpChannel
}

fun cancelSync() {
    syncJob?.cancel()
}

fun getResult(): SyncResult {
    return result
}

fun wakeUpConfigSync() {
    AppDispatchers.getScope().launch {
        wakeUpChannel.emit(Unit)
    }
}

fun getWakeUpJob(): Job? {
    return wakeUpJob
}

fun setWakeUpJob(value: Job?) {
    wakeUpJob = value
}

fun setResult(value: SyncResult) {
    result = value
}

fun createExceptionHandler(
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: SyncCallback
): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log(exception)
        invokeCallback(callbackCoroutineDispatcher, ahCallback, SyncResult.FAILURE_AND_STOP)
    }
}

fun synchronizeConfigCoroutines(
    serviceCoroutineDispatcher: CoroutineDispatcher,
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: SyncCallback,
    blocklistConfig: BlocklistConfig,
    vararg ahServices: ConfigService,
) {
    // A new call replaces any running loop instead of running a second one beside it.
    cancelSync()
    syncJob = AppDispatchers.getScope().launch(
        serviceCoroutineDispatcher + createExceptionHandler(
            callbackCoroutineDispatcher,
            ahCallback
        )
    ) {
        if (!isActive) return@launch
        // The blocklist finishes before any service download starts.
        createTasks(this, arrayOf(blocklistConfig), ahCallback).awaitAll()
        createTasks(this, ahServices, ahCallback).awaitAll()
        while (true) {
            // The first pass reports whatever result holds, SUCCESS unless changed; later passes
            // report SUCCESS_PERIODIC unless setResult was called meanwhile.
            invokeCallback(callbackCoroutineDispatcher, ahCallback, getResult(), *ahServices)

            // Falls back to two hours when no enabled service defines a period
            val shortestPeriod =
               getShortestPeriod(ahServices).takeIf { it > 0 } ?: 7200000L
            setResult(SyncResult.SUCCESS_PERIODIC)

            // Waits until the period elapses or a wake-up is emitted
            try {
                // The wait runs as a child job exposed through getWakeUpJob; withTimeoutOrNull
                // returns null instead of throwing, so a 60000 ms period ends the wait after one
                // minute.
                setWakeUpJob(launch {
                    withTimeoutOrNull(shortestPeriod) {
                        wakeUpChannel.first()
                    }
                })
                getWakeUpJob()?.join()
            } catch (e: Exception) {
                Logger.log(e)
            }

            if (!isActive) return@launch
            createTasks(this, arrayOf(blocklistConfig), ahCallback).awaitAll()
            createTasks(this, ahServices, ahCallback).awaitAll()
        }
    }
}

private fun createTasks(
    coroutineScope: CoroutineScope,
    configServiceList: Array<out ConfigService>,
    callback: SyncCallback
) = mutableListOf<Deferred<Unit>>().apply {
    configServiceList.forEach { service ->
        if (service.isEnabled()) {
            coroutineScope.async {
                val onResult = service.download(callback)
                if (onResult == SyncResult.FAILURE_AND_STOP) {
                    // The throw fails the parent job, so the handler reports FAILURE_AND_STOP and
                    // the loop ends.
                    throw ConfigDownloadException("Was not able to download ${service::class.java.simpleName} correctly")
                }
            }.also { task ->
                task.invokeOnCompletion {
                    // Only a ConfigDownloadException skips onTaskCompleted; success and other
                    // failures still call it.
                    if (it !is ConfigDownloadException) {
                        service.onTaskCompleted()
                    }
                }
                add(task)
            }
        }
    }
}

/**
 * Enabled periods 0, 300000 and 60000 give 60000; none left gives 0.
 */
private fun getShortestPeriod(configServiceList: Array<out ConfigService>): Long {
    return configServiceList.mapNotNull { service ->
        val period = service.getPeriod()
        period.takeIf { service.isEnabled() && it > 0 }
    }.minOrNull() ?: 0
}

fun invokeCallback(
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: SyncCallback,
    result: SyncResult,
    vararg ahServices: ConfigService
) {
    // beforeCallback runs for each service on the caller's thread before the callback is
    // dispatched.
    ahServices.forEach(ConfigService::beforeCallback)
    AppDispatchers.getScope().launch(callbackCoroutineDispatcher) {
        ahCallback.onResult(result)
    }
}
