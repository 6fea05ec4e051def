/*
 * Sets up three background jobs as soon as the object is built, each in its own scope from
 * aliveRunner. The first reports the startup timings in `measurements` to rocket at most once per
 * process, gated by a feature toggle and a random sampling check. The second polls the heap every
 * ten seconds, keeps the lowest and highest free-heap readings in preferences, and logs when
 * memory is low. The third waits for the first app-start-count event, then forwards every result
 * from each performance tracking stream with that count and the current connectivity.
 */
package ru.valvonex.appcore.usecase

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.collect
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ExecutionTimeWithFlow
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.appcore.events.AppStartCountEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.StorageUtils

/**
 * As a singleton, the init block runs once per owning component, so each loop below is started
 * once; a second instance would start a duplicate set of loops.
 */
@Singleton
class UseCaseActionsAfterStart @Inject constructor(
    val aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    performanceMeter: PerformanceMeter,
    connectionController: ConnectionController,
    val rocket: Rocket,
    versionInfoProviderRunner: VersionInfoProviderRunner,
    activity: Activity,
    preferencesManager: PreferencesManager
) : BaseUseCase() {

    /**
     * Pairs each reported event name with its timing. Plain timings are sent in this list order.
     * Entries that are ExecutionTimeWithFlow may still be unfinished when the report starts, so
     * they are sent later, once their duration arrives.
     */
    val measurements = listOf(
        "app_init_static" to PerformanceMeter.initStaticTime,
        "app_init_layers" to PerformanceMeter.initLayersTime,
        "app_init_developer_options" to PerformanceMeter.initDeveloperOptionsTime,
        "app_init_application" to PerformanceMeter.initApplicationTime,
        "app_init_application__init_secure_id_provider" to PerformanceMeter.initSecureIdProviderTime,
        "app_init_application__init_valvoro_sdk" to PerformanceMeter.initValvoroSdkTime,
        "app_init_application__init_app_keys" to PerformanceMeter.initAppKeysTime,
        "app_init_application__init_root_tools" to PerformanceMeter.initRootToolsTime,
        "app_init_application__init_single_cookie_store" to PerformanceMeter.initSingleCookieStoreTime,
        "app_init_application__init_app_configuration" to PerformanceMeter.initAppConfigurationTime,
        "app_init_application__read_all_from_db" to PerformanceMeter.readAllFromDbTime,
        "app_init_application__init_app_modules" to PerformanceMeter.initAppModulesTime,
        "app_init_application__init_files_download_process" to PerformanceMeter.initFilesDownloadProcessTime,
        "app_init_application__init_offline_catalog_manager" to PerformanceMeter.initOfflineCatalogManagerTime,
        "app_graph_init_ms" to PerformanceMeter.appGraphCreatedTime
    )

    init {
        // Runs on every feature-toggle update and re-reads the toggle each time, so a toggle
        // switched on after startup still triggers the report.
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            appStatesGraph
                .eventsOfType(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES)
                .collect {
                    if (AppConfiguration.FeatureToggles.Toggle.SEND_START_PERFORMANCE_METER_STATISTICS.isOn) {
                        // Each emitted version info runs the sampling check again. The
                        // initTimeSent flag below keeps repeated emissions and toggle updates from
                        // sending twice.
                        versionInfoProviderRunner.fromVersionFlow().collect { versionInfo ->
                            fun Int.checkSamplingRatio(): Boolean {
                                // A ratio of zero or less is clamped to 1, which makes the check
                                // always pass.
                                val samplingRatio = if (this < 1) 1 else this
                                // The remainder is zero only when rand equals samplingRatio, so
                                // the check passes with probability 1/N. With ratio 4, rand is 1
                                // to 4 and only 4 passes, so 25% of the time.
                                val rand = (1..samplingRatio).random()
                                val accessCount: Int = rand % samplingRatio
                                return accessCount == 0
                            }

                            if (versionInfo.second.parameters.rocket_sampling_ratio.checkSamplingRatio()) {
                                // Atomically claims the one send per process. The flag is set
                                // before sending, so a send that fails later is not retried.
                                if (PerformanceMeter.initTimeSent.compareAndSet(false, true)) {
                                    measurements.forEach { (timeName, time1) ->
                                        if (time1 is ExecutionTimeWithFlow) {
                                            // Waits in its own IO coroutine so that a timing which
                                            // has not finished yet does not hold back the other
                                            // measurements.
                                            aliveRunner
                                                .newAliveIOCoroutineScope()
                                                .launch {
                                                    // A zero or negative duration counts as not measured
                                                    // yet. The call suspends until a positive value
                                                    // appears, and waits for as long as its scope lives
                                                    // if none ever does.
                                                    val duration: Duration = time1.durationFlow.first { duration ->
                                                        duration > Duration.ZERO
                                                    }
                                                    L.d(
                                                        "sendMeasurement",
                                                        "ExecutionTimeWithFlow | name: ${timeName.padEnd(50)}, ms: $duration"
                                                    )
                                                    // Reports whole milliseconds, truncating; for
                                                    // example, 1.9 ms is sent as 1.
                                                    rocket.internalEvent(
                                                        RocketDetailsCreator.createForPerformanceMeter(
                                                            duration.inWholeMilliseconds,
                                                            timeName
                                                        ),
                                                        "performance_meter_event"
                                                    )
                                                }
                                        } else {
                                            // Plain timings are sent at once with whatever value
                                            // they hold, including zero.
                                            L.d(
                                                "sendMeasurement",
                                                "        ExecutionTime | name: ${timeName.padEnd(50)}, ms: ${time1.duration}"
                                            )
                                            rocket.internalEvent(
                                                RocketDetailsCreator.createForPerformanceMeter(
                                                    time1.duration.inWholeMilliseconds,
                                                    timeName
                                                ),
                                                "performance_meter_event"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // Loops until its scope is cancelled. The cancellation takes effect at the delay or at the
        // isActive check.
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            while (isActive) {
                // Integer division rounds each size down to whole megabytes.
                val freeMemory = Runtime.getRuntime().freeMemory() / (1024 * 1024)
                val totalMemory = Runtime.getRuntime().totalMemory() / (1024 * 1024)
                val maxMemory = Runtime.getRuntime().maxMemory() / (1024 * 1024)
                // Heap still available to grow into, which is max minus used, where used is total
                // minus free. For max 512, total 256 and free 56, used is 200, so the result is
                // 312.
                val freeMaxHeapMemory = (maxMemory - (totalMemory - freeMemory)).toInt()
                val currentMemory = StorageUtils.getMemoryState(activity)

                val memory = "Max free heap memory: ${freeMaxHeapMemory}MB, " +
                        "Max heap memory: ${maxMemory}MB, " +
                        "Current free heap memory: ${freeMemory}MB, " +
                        "Current heap memory: ${totalMemory}MB, " +
                        currentMemory

                // Zero doubles as "not recorded yet", so a real reading of 0 MB never stays as the
                // minimum; the next sample replaces it.
                val prevMinHeapMemory = preferencesManager.get(0, "PREF_MIN_HEAP_MEMORY")
                if (prevMinHeapMemory == 0 || freeMaxHeapMemory < prevMinHeapMemory) {
                    preferencesManager.put(freeMaxHeapMemory, "PREF_MIN_HEAP_MEMORY")
                    preferencesManager.put("PREF_MIN_HEAP_MEMORY_DETAILS", memory)
                }

                // Tracks the highest free-heap reading, using the same zero-as-unset rule as the
                // minimum.
                val prevMaxHeapMemory = preferencesManager.get(0, "PREF_MAX_HEAP_MEMORY")
                if (prevMaxHeapMemory == 0 || freeMaxHeapMemory > prevMaxHeapMemory) {
                    preferencesManager.put(freeMaxHeapMemory, "PREF_MAX_HEAP_MEMORY")
                    preferencesManager.put("PREF_MAX_HEAP_MEMORY_DETAILS", memory)
                }

                // Read after the writes above, so these details already include the current sample
                // if it set a new record.
                val maxMemoryDetails = preferencesManager.get("PREF_MAX_HEAP_MEMORY_DETAILS", "")
                val minMemoryDetails = preferencesManager.get("PREF_MIN_HEAP_MEMORY_DETAILS", "")

                // 200MB
                if (freeMaxHeapMemory < 200) {
                    // Below 200 MB this log fires on every pass, that is, every ten seconds for as
                    // long as memory stays low.
                    val jvmProperties: String = DeviceUtils.getJvmProperties()
                    L.l2(
                        "Memory now. $memory",
                        "\nMinimum memory ever. $minMemoryDetails",
                        "\nMaximum memory ever. $maxMemoryDetails",
                        "\nJVM properties. $jvmProperties"
                    )
                    // 100MB
                    if (freeMaxHeapMemory < 100) {
                        // Overwritten on each pass below 100 MB, so the key holds the most recent
                        // low reading rather than the first one.
                        preferencesManager.put(
                            key = "PREF_LOW_HEAP_MEMORY",
                            value = "$memory, $jvmProperties"
                        )
                    }
                }
                // 10,000 ms between samples.
                delay(10 * 1000)
            }
        }

        // take(1) uses only the first app-start-count event. Later events do not start a second
        // set of collectors.
        aliveRunner.newAliveWorkerCoroutineScope()
            .launch {
                appStatesGraph.eventsOfTypeWithData(
                    AppStatesGraph.Type.APP_START_COUNT,
                    AppStartCountEvent::class.java
                )
                    .take(1)
                    .asFlow()
                    .collect { appStartsCountValue ->
                        PerformanceMeter.TrackingObject.entries.forEach { trackingObject ->
                            aliveRunner.newAliveWorkerCoroutineScope()
                                .launch {
                                    // Starts one collector per tracking object and looks up its
                                    // stream by ordinal. trackingResults must therefore match the
                                    // order and count of TrackingObject.entries, or the lookup
                                    // fails or picks the wrong stream.
                                    performanceMeter
                                        .trackingResults[trackingObject.ordinal]
                                        .collect {
                                            val details = RocketDetailsCreator.createForPerformanceMeter(
                                                it,
                                                trackingObject.grootName
                                            )
                                            // Every result is tagged with the start count captured
                                            // once above, plus connectivity checked at the moment
                                            // it is sent.
                                            details.put(appStartsCountValue, "app_start_count")
                                            details.put(NetworkUtils.isNetworkConnected(connectionController.mContext), "have_internet")
                                            rocket.internalEvent(details, "performance_meter_event")
                                        }
                                }
                        }
                    }
            }
    }
}
