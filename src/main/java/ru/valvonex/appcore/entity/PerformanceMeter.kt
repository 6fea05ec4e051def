/*
 * Measures how long tracked operations take, keeps a running count and sum of durations per
 * tracking object in preferences, and checks whether any running average exceeds its precomputed
 * average. startTracking stores a start timestamp in an AtomicLong slot indexed by the enum
 * ordinal. finishTracking reads and clears that slot, publishes the duration to a per-object
 * replaying flow and queues an Update command. A single coroutine in the alive worker scope first
 * queues one Initialize per metric, then handles commands one at a time, loading or updating
 * MetricData and writing it back, and after each command recomputes the weak-device flag. The
 * companion holds process-wide launch timestamps and ExecutionTime trackers for startup stages.
 */
package ru.valvonex.appcore.entity

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.Tracer

@Suppress(names = ["GrazieInspection", "SpellCheckingInspection"])
@Singleton
class PerformanceMeter @Inject constructor(
    aliveRunner: AliveRunner,
    val preferencesManager: PreferencesManager,
) : IsDeviceWeakContract {

    /**
     * The ordinal of each entry indexes trackStartsTs and trackingResults, which are sized from
     * entries.size. An entry is persisted only if it also appears in
     * currentDevicePerformanceMetrics. precomputedAverage is the threshold the running average is
     * compared against.
     */
    enum class TrackingObject (
        val grootName: String,
        val xMin: Int,
        val xMax: Int,
        val precomputedAverage: Int,
        val precomputedMedian: Int,
    ) {
        MAIN_PAGE_LOAD_AND_SHOW_SOMETHING(
            grootName = "main_page_load_and_show_something",
            xMin = 1,
            xMax = 30_000,
            precomputedAverage = 612,
            precomputedMedian = 290
        ),
        FROM_OPEN_PLAYER_TO_PLAYER_READY(
            grootName = "from_open_player_to_player_ready",
            xMin = 17,
            xMax = 30_000,
            precomputedAverage = 5399,
            precomputedMedian = 4138
        ),
        INFINITY_LOAD_AND_SHOW_SOMETHING(
            grootName = "infinity_load_and_show_something",
            xMin = 1,
            xMax = 30_000,
            precomputedAverage = 612,
            precomputedMedian = 290
        );

        override fun toString(): String = "$name(xMin=$xMin, xMax=$xMax, " +
                "precomputedAverage=$precomputedAverage, " +
                "precomputedMedian=$precomputedMedian)"
    }

    /**
     * Immutable snapshot that is replaced as a whole, so one volatile reference swap publishes
     * both fields together. The average is the integer quotient durationMsSum /
     * numberOfSummations; for example, 3 samples summing to 1000 give 333.
     */
    data class MetricData(
        val numberOfSummations: Long,
        val durationMsSum: Long,
    ) {
        override fun toString(): String = "MetricData(" +
                "numberOfSummations=$numberOfSummations, " +
                "durationMsSum=$durationMsSum, " +
                "isEmpty=${numberOfSummations == 0L})"
    }

    /**
     * data stays null until the collector handles this metric's Initialize command. The keys are
     * built from the enum name, for example
     * "performance_metric__num_of_sums__MAIN_PAGE_LOAD_AND_SHOW_SOMETHING", so renaming an entry
     * changes its keys and the stored totals are no longer read.
     */
    class PerformanceMetric(val trackingObject: TrackingObject) {
        /**
         * Written by the collector coroutine and read from other threads, for example in toString
         * and in the weak-device check.
         */
        @Volatile
        var data: MetricData? = null

        val currentInstanceIsNotInitialized: String
            by lazy {
                "The current instance of the metric named \"${trackingObject.name}\" is not initialized."
            }

        val numberOfSummationsKey: String =
            "performance_metric__num_of_sums__${trackingObject.name}"

        val durationMsSumKey: String =
            "performance_metric__duration_ms_sum__${trackingObject.name}"

        /**
         * The average falls back to 0 when data is null or the count is 0, which avoids dividing
         * by zero.
         */
        override fun toString(): String = "PerformanceMetric(" +
                "trackingObject=$trackingObject, " +
                "isInitialized=${data != null}, " +
                "currentAverage=${
                    data?.let { if (it.numberOfSummations > 0L) it.durationMsSum / it.numberOfSummations else 0L } ?: 0L
                })"

    }

    /**
     * Holds one metric per tracking object. finishTracking queues an Update only for objects
     * present in this map.
     */
    private val currentDevicePerformanceMetrics: Map<TrackingObject, PerformanceMetric> = mapOf(
        TrackingObject.MAIN_PAGE_LOAD_AND_SHOW_SOMETHING to PerformanceMetric(
            trackingObject = TrackingObject.MAIN_PAGE_LOAD_AND_SHOW_SOMETHING
        ),
        TrackingObject.FROM_OPEN_PLAYER_TO_PLAYER_READY to PerformanceMetric(
            trackingObject = TrackingObject.FROM_OPEN_PLAYER_TO_PLAYER_READY
        ),
        TrackingObject.INFINITY_LOAD_AND_SHOW_SOMETHING to PerformanceMetric(
            trackingObject = TrackingObject.INFINITY_LOAD_AND_SHOW_SOMETHING
        ),
    )

    /**
     * The single collector in init handles commands strictly in emission order, so an Update
     * cannot run concurrently with an Initialize or another Update.
     */
    sealed class MetricQueueCommand private constructor(val performanceMetric: PerformanceMetric) {
        class Initialize(performanceMetric: PerformanceMetric) : MetricQueueCommand(performanceMetric)
        class Update(
            performanceMetric: PerformanceMetric,
            val durationMs: Long,
        ) : MetricQueueCommand(performanceMetric)

        override fun toString(): String = "(${this::class.java.simpleName})(performanceMetric=$performanceMetric)"
    }

    private val flowsScope = aliveRunner.newAliveWorkerCoroutineScope()

    /**
     * A value of 0 means not started. Calling startTracking again overwrites the slot, which
     * restarts the measurement.
     */
    val trackStartsTs: Array<AtomicLong> =
        Array(TrackingObject.entries.size) { AtomicLong() }

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a late subscriber still receives the
     * most recent duration.
     */
    val trackingResults: Array<MutableSharedFlow<Long>> =
        Array(TrackingObject.entries.size) {
            MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }

    /**
     * The Initialize commands are emitted before collect subscribes. With no subscriber, they
     * survive only in the replay cache, so replay must be at least the metric count; otherwise the
     * oldest Initialize would be dropped. Once the collector is subscribed, SUSPEND makes emitters
     * wait while it lags.
     */
    private val metricCommandSharedFlow =
        MutableSharedFlow<MetricQueueCommand>(
            replay = currentDevicePerformanceMetrics.size,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )

    /**
     * Holds the flag recomputed after each handled command.
     */
    private val isDeviceWeakStateFlow = MutableStateFlow(false)

    // The weak device feature is switched off: the flow always reports false
    private val isWeakDeviceFeatureOffFlow by lazy { flowOf(false) }

    override val isDeviceWeakFlow: Flow<Boolean> = isWeakDeviceFeatureOffFlow

    /** The weak device feature is switched off, as in isDeviceWeakFlow: no device counts as weak. */
    fun isDeviceWeak(): Boolean = false

    init {
        // Emitting and collecting happen in the same coroutine, so every Initialize is queued
        // before the first Update can be handled.
        flowsScope.launch {
            currentDevicePerformanceMetrics.values.forEach {
                metricCommandSharedFlow.emit(MetricQueueCommand.Initialize(it))
            }

            metricCommandSharedFlow.collect { command ->
                Tracer.logCallStack("Command: ", command)
                when (command) {
                    is MetricQueueCommand.Initialize -> {
                        with(command.performanceMetric) {
                            // On first run, neither key exists yet, so both totals start at 0.
                            val data = MetricData(
                                preferencesManager.get(numberOfSummationsKey, 0L),
                                preferencesManager.get(durationMsSumKey, 0L),
                            )

                            when {
                                // A repeated Initialize keeps the existing data. return@collect
                                // ends handling of this command only, skipping the recompute
                                // below, and collection then continues with the next command.
                                this.data != null -> {
                                    Tracer.logCallStack(
                                        "init metric ex: ",
                                        Exception("The current instance of the metric named \"${trackingObject.name}\" is already initialized.")
                                    )
                                    return@collect
                                }
                                else -> {
                                    this.data = data
                                }
                            }
                        }
                    }
                    is MetricQueueCommand.Update -> {
                        with(command.performanceMetric) {
                            val durationMs = command.durationMs
                            // The reference is read once, so the null check and the arithmetic
                            // below see the same snapshot.
                            val dataSnapshot = data

                            // Example: snapshot (2, 900) plus a duration of 300 becomes (3, 1200),
                            // an average of 400. A duration of 0 or 70_000 leaves (2, 900) as it
                            // is.
                            val newData = when {
                                dataSnapshot == null -> {
                                    Tracer
                                        .logCallStack("update metric ex: ", Exception(currentInstanceIsNotInitialized))
                                    return@collect
                                }
                                // A negative duration comes from the wall clock moving backwards
                                // between startTracking and finishTracking.
                                durationMs < 0L -> {
                                    Tracer
                                        .logCallStack(
                                            "update metric ex: ",
                                            IllegalArgumentException("The argument named \"durationMs\" cannot be less than 0.")
                                        )
                                    return@collect
                                }
                                // Out-of-range durations keep the current data unchanged
                                durationMs == 0L || durationMs > 60_000L -> dataSnapshot
                                else -> MetricData(
                                    numberOfSummations = (dataSnapshot.numberOfSummations + 1),
                                    durationMsSum = (dataSnapshot.durationMsSum + durationMs),
                                ).also { data = it }
                            }

                            Tracer.logCallStack("Updated:", newData)

                            // Both totals are written after every accepted command, including when
                            // an out-of-range duration left them unchanged, in two separate calls.
                            preferencesManager.put(newData.numberOfSummations, numberOfSummationsKey)
                            preferencesManager.put(newData.durationMsSum, durationMsSumKey)
                        }
                    }
                }

                // Uninitialized metrics count as not weak. Example:
                // FROM_OPEN_PLAYER_TO_PLAYER_READY with sum 11000 over 2 samples averages 5500,
                // which is greater than 5399, so the result is true.
                val isDeviceWeak = currentDevicePerformanceMetrics.values.any {
                    val metricData = it.data ?: return@any false
                    val currentAvg = metricData
                        .numberOfSummations
                        .takeIf { numberOfSummations -> numberOfSummations > 0L }
                        ?.let { metricData.durationMsSum / metricData.numberOfSummations }
                        ?: 0L

                    currentAvg > it.trackingObject.precomputedAverage
                }

                // Emitting to a MutableStateFlow never suspends, and a value equal to the current
                // one is not delivered again.
                isDeviceWeakStateFlow.emit(isDeviceWeak)
            }
        }
    }

    /**
     * Durations are wall-clock milliseconds between the two calls.
     */
    fun finishTracking(trackingObject: TrackingObject) {
        val finishTs = System.currentTimeMillis()
        val trackingObjectOrdinal = trackingObject.ordinal
        // getAndSet(0) consumes the start: a second finish without a new start does nothing, and
        // of two concurrent finishes only one sees the timestamp.
        val startTs = trackStartsTs[trackingObjectOrdinal].getAndSet(0)
        if (startTs > 0) {
            val duration = finishTs - startTs
            Tracer.logCallStack("finishTracking for ", trackingObject, ", duration is", duration)
            // Both emissions are launched so the caller never suspends; the Update emit can wait
            // while the command buffer is full. The order of the two launches relative to each
            // other is not fixed.
            flowsScope.launch {
                trackingResults[trackingObjectOrdinal].emit(duration)
            }

            currentDevicePerformanceMetrics[trackingObject]?.let {
                flowsScope.launch {
                    metricCommandSharedFlow.emit(
                        MetricQueueCommand.Update(
                            performanceMetric = it,
                            durationMs = duration
                        )
                    )
                }
            }
        }
    }

    fun startTracking(trackingObject: TrackingObject) {
        Tracer.logCallStack("startTracking for", trackingObject)
        // currentTimeMillis is positive, so the startTs > 0 check in finishTracking accepts this
        // value.
        trackStartsTs[trackingObject.ordinal].set(System.currentTimeMillis())
    }

    companion object {
        @Volatile
        var appCreateTs = 0L

        @Volatile
        var activityCreatedTs = 0L

        @Volatile
        var activityStartedTs = 0L

        @Volatile
        var activityStoppedTs = 0L

        val initTimeSent = AtomicBoolean(false)
        val trackMainPageLoad = AtomicBoolean(true)

        private val unboundWorkerDispatcher = CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER

        /**
         * Measures from appCreateTs, and when the duration is computed, stores it in whole
         * milliseconds in DeviceUtils.sInitTimeMs.
         */
        val initStaticTime = ExecutionTime(
            getStartTimeMs = { appCreateTs },
            onDurationCalculated = { finishTime -> DeviceUtils.sInitTimeMs = finishTime.inWholeMilliseconds },
        )
        val initLayersTime = ExecutionTime()
        val initDeveloperOptionsTime = ExecutionTime()
        val initApplicationTime = ExecutionTime()
        val initSecureIdProviderTime = ExecutionTime()
        val initValvoroSdkTime = ExecutionTime()
        /**
         * Each of these trackers gets its own CoroutineScope on the unbound worker dispatcher.
         */
        val initAppKeysTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val initRootToolsTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val initSingleCookieStoreTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val initAppConfigurationTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val readAllFromDbTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val initAppModulesTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val initFilesDownloadProcessTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        val initOfflineCatalogManagerTime = ExecutionTimeWithFlow(coroutineScope = CoroutineScope(unboundWorkerDispatcher))
        /**
         * Like initStaticTime, this tracker measures from appCreateTs.
         */
        val appGraphCreatedTime = ExecutionTimeWithFlow(
            getStartTimeMs = { appCreateTs },
            coroutineScope = CoroutineScope(unboundWorkerDispatcher),
        )
    }

}
