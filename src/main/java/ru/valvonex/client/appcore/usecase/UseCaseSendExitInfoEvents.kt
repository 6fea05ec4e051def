/*
 * Once per process, on Android R and later, reads up to five recent exit records for this app's
 * package and reports to Rocket the ones newer than the last reported one. A stored timestamp is
 * how the same exit is not sent twice. Each record becomes an error event carrying its reason,
 * importance, memory figures, description and any trace. Failures while listing or sending are
 * reported through Buglytics and do not escape the subscription.
 */
package ru.valvonex.client.appcore.usecase

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.system.OsConstants
import android.text.TextUtils

import androidx.annotation.RequiresApi

import java.io.InputStream

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent

/**
 * The subscription is set up in init, so each instance adds its own listener; being a singleton
 * keeps that to one per graph.
 */
@Singleton
class UseCaseSendExitInfoEvents @Inject constructor(
    private val context: Context,
    private val rocket: Rocket,
    private val preferencesManager: PreferencesManager,
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
) : BaseUseCase() {

    companion object {}

    init {
        // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from API 30, so older
        // devices skip the whole setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            aliveRunner.newAliveWorkerCoroutineScope().launch {
                // take(1) makes this run once per process, after the first page has loaded, rather
                // than during startup.
                appStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                    .take(1)
                    .subscribe {
                        // The toggle is read when the page-loaded event arrives, not when the use
                        // case is built.
                        if (AppConfiguration.FeatureToggles.Toggle.APPLICATION_EXIT_INFO.isOn) {
                            try {
                                val activityManager =
                                    context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                                if (activityManager != null) {
                                    // A pid of 0 asks for records of every process in the package,
                                    // and 5 caps how many come back.
                                    val events = activityManager.getHistoricalProcessExitReasons(
                                        context.packageName, 0, 5,
                                    )
                                    if (events.isNotEmpty()) {
                                        // The default of 0 means that on the first run every
                                        // returned record counts as new.
                                        val lastEventTime: Long =
                                            preferencesManager["last_exit_info_timestamp", 0L]

                                        // The comparison is strict, so the record whose timestamp
                                        // was saved last time is dropped. For example, with 1000
                                        // stored and records at 1500, 1200 and 900, only 1500 and
                                        // 1200 pass.
                                        val newEvents = events.filter {
                                            it.timestamp > lastEventTime
                                        }

                                        if (newEvents.isNotEmpty()) {
                                            for (exitInfo in newEvents) {
                                                sendExitInfoToRocket(exitInfo)
                                            }
                                            // The newest sent timestamp is saved only after the
                                            // loop finishes. In the example 1500 is stored. If a
                                            // send throws midway, nothing is saved, so records
                                            // already sent are sent again next time.
                                            preferencesManager.put(
                                                newEvents.maxOf { it.timestamp },
                                                "last_exit_info_timestamp",
                                            )
                                        }
                                    }
                                }
                            } catch (exception: Exception) {
                                // The second argument to recordException is passed through
                                // unchanged.
                                val assertException = Buglytics.AssertReportException(
                                    Buglytics.concatenateLogMessage { "Failed to process exit info events" },
                                    exception,
                                )
                                if (Buglytics.validateException(assertException)) {
                                    Buglytics.recordException(assertException, 6)
                                    Buglytics.showAssertReport(assertException)
                                }
                            }
                        }
                    }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun sendExitInfoToRocket(exitInfo: ApplicationExitInfo) {
        // Each reason code becomes a label. SIGNALED appends the signal number from status, so a
        // SIGKILL gives SIGNALED_9. Codes not listed keep their number, as in
        // EXIT_INFO_UNKNOWN_42.
        val exitReasonString = when (exitInfo.reason) {
            ApplicationExitInfo.REASON_CRASH -> "CRASH"
            ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
            ApplicationExitInfo.REASON_ANR -> "ANR"
            ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
            ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED"
            ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF"
            ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED"
            ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED"
            ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE"
            ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED_${exitInfo.status}"
            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE"
            ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION_CHANGE"
            ApplicationExitInfo.REASON_OTHER -> "EXIT_INFO_OTHER"
            ApplicationExitInfo.REASON_FREEZER -> "FREEZER"
            ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE -> "PACKAGE_STATE_CHANGE"
            ApplicationExitInfo.REASON_PACKAGE_UPDATED -> "PACKAGE_UPDATED"
            else -> "EXIT_INFO_UNKNOWN_${exitInfo.reason}"
        }

        // Low-memory exits and SIGKILLs of service-or-lower importance processes are treated as low memory killer kills
        val probablyLMK =
            exitInfo.reason == ApplicationExitInfo.REASON_LOW_MEMORY || (exitInfo.reason == ApplicationExitInfo.REASON_SIGNALED && exitInfo.status == OsConstants.SIGKILL && (exitInfo.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE))

        // Importance codes map to labels the same way, and unlisted values keep their number.
        val importanceString = when (exitInfo.importance) {
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> "FOREGROUND"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE -> "FOREGROUND_SERVICE"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> "VISIBLE"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE -> "PERCEPTIBLE"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE -> "CANT_SAVE_STATE"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE -> "SERVICE"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING -> "TOP_SLEEPING"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED -> "CACHED"
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE -> "GONE"
            else -> "EXIT_INFO_UNKNOWN_${exitInfo.importance}"
        }

        // The pss and rss values go in as text under keys ending in _kb.
        val pss: String = exitInfo.pss.toString()
        val rss: String = exitInfo.rss.toString()
        val timestamp = exitInfo.timestamp.toString()
        // The description is cut to at most 400 characters, and a null stays null.
        val description: String? = exitInfo.description?.take(400)

        val details = RocketBaseEvent.Details()
        details.put(exitReasonString, "exit_reason")
        details.put(timestamp, "exit_timestamp")
        details.put(importanceString, "exit_importance")
        details.put(pss, "pss_kb")
        details.put(rss, "rss_kb")
        details.put(probablyLMK, "likely_lmk")

        // TextUtils.isEmpty is true for both null and "", so the key is left out rather than sent
        // empty.
        if (!TextUtils.isEmpty(description)) {
            details.put(description, "exit_description")
        }

        // On a read failure this reports through Buglytics and returns "", so the event is still
        // sent without a trace.
        fun readInputStream(stream: InputStream): String {
            return try {
                stream.bufferedReader().readText()
            } catch (exception: Exception) {
                val assertException = Buglytics.AssertReportException(
                    Buglytics.concatenateLogMessage { "Failed to read trace from exit info" },
                    exception,
                )
                if (Buglytics.validateException(assertException)) {
                    Buglytics.recordException(assertException, 6)
                    Buglytics.showAssertReport(assertException)
                }
                ""
            }
        }

        // use closes the stream after reading. A missing stream gives an empty trace.
        var trace = exitInfo.traceInputStream?.use { readInputStream(it) } ?: ""

        // The message repeats the reason label, while the fields travel in details under the event
        // name android_exit_info.
        val event = RocketEvent.Error()
        event.mMessage = "Application exit: $exitReasonString"
        event.mStacktrace = trace
        rocket.internalEvent(details, "android_exit_info", event)
    }
}
