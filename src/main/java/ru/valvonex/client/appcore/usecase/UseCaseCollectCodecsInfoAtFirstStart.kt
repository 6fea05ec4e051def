/*
 * Sends Rocket one entry per format for the device's decoders, at most once every 90 days, checked
 * after the first app page has loaded. The constructor launches a coroutine in an AliveRunner
 * worker scope that waits for the first FIRST_APP_PAGE_LOADED event. It then reads the last
 * collection time from preferences and compares it with the current time in the Europe/Moscow
 * zone. When the interval has passed, it collects decoder info, keeps one entry per format,
 * reports them and stores the current time; otherwise it only logs.
 */
package ru.valvonex.client.appcore.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.codecs.CodecInfoCollector
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory

@Singleton
class UseCaseCollectCodecsInfoAtFirstStart @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    val preferencesManager: PreferencesManager,
    val rocket: Rocket,
) : BaseUseCase() {

    companion object {
        private const val TAG = "[UseCaseCollectCodecsInfoAtFirstStart]"
        /**
         * Number of days added to the stored timestamp before another collection is allowed.
         */
        private const val NEXT_UPDATE_DAYS_OFFSET = 90
    }

    init {
        aliveRunner
            .newAliveWorkerCoroutineScope()
            .launch {
                // take(1) completes the flow after the first page-load event, so the check below
                // runs once per instance. Errors from obtaining that event are reported through
                // Buglytics and end the flow without a check.
                FlowUtils.betterErrorStackTrace(
                    appStatesGraph
                        .eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                        .asFlow()
                        .take(1)
                )
                    .catch { throwable ->
                        val message = Buglytics.concatenateLogMessage({ "Failed to obtain FIRST_APP_PAGE_LOADED event: $throwable" })
                        val exception = Buglytics.AssertReportException(message, Exception(throwable))
                        if (Buglytics.validateException(exception)) {
                            Buglytics.recordException(exception, 6)
                            Buglytics.showAssertReport(exception)
                        }
                    }
                    .collect {
                        // Check if now() is later after prevCollectTime + NEXT_UPDATE_DAYS_OFFSET
                        val prevCollectTime = preferencesManager.get(
                            "pref_codecs_info_collected_timestamp",
                            0L
                        )
                        val zone = DateTimeZone.forID("Europe/Moscow")
                        // With the default of 0, the stored time is the epoch, so nextCollectTime
                        // is the epoch plus 90 days, which is long past, and the first start
                        // always collects. Falling back to the epoch when this computation fails
                        // has the same effect.
                        val nextCollectTime: DateTime = try {
                            DateTime(prevCollectTime, zone)
                                .withFieldAdded(DurationFieldType.days(), NEXT_UPDATE_DAYS_OFFSET)
                        } catch (e: Exception) {
                            val message = Buglytics.concatenateLogMessage({
                                "Invalid last 'nextCollectTime'' time parsing: ${e.stackTraceToString()}"
                            })
                            val exception = Buglytics.AssertReportException(message, e)
                            if (Buglytics.validateException(exception)) {
                                Buglytics.recordException(exception, 5)
                                Buglytics.showAssertReport(exception)
                            }
                            DateTime(0L, zone)
                        }
                        val nowCalendar = DateTime.now(zone)

                        // isAfter is strict, so when now equals nextCollectTime exactly, nothing
                        // is sent.
                        if (nowCalendar.isAfter(nextCollectTime)) {
                            // Collect, filter, send and update
                            val rawInfo = CodecInfoCollector.collectAllDecodersInfo()
                            // One codec per format, preferring a hardware one
                            val filteredInfo = rawInfo
                                .groupBy { it.format }
                                .map { (_, infos) -> infos.firstOrNull { it.isHardware } ?: infos.first() }

                            L.d(TAG, "Codecs should be collected and sent. Were last collected: $nextCollectTime")

                            // groupBy keeps formats in first-seen order and never yields an empty
                            // group, so infos.first() cannot fail. Each remaining entry is logged
                            // and turned into a Rocket UI item.
                            val rocketElements = filteredInfo.map {
                                L.d(TAG, it)
                                RocketUiFactory.createCodecInfoItem(
                                    it.format,
                                    it.isHardware,
                                    // The collector always sets the flag; a missing one counts as audio.
                                    it.isVideo == true
                                )
                            }.toTypedArray()

                            rocket.codecsInfoEvent(*rocketElements)

                            // put takes the value before the key. The time is saved only after the
                            // event is sent, so the next run waits 90 days from now.
                            preferencesManager.put(nowCalendar.millis, "pref_codecs_info_collected_timestamp")
                            L.d(TAG, "Codecs were sent.")
                        } else {
                            L.d(TAG, "Codecs are already collected, skipping. Next date to collect after: $nextCollectTime")
                        }
                    }
            }
    }
}
