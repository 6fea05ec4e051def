/*
 * Connects app error reporting to Firebase Crashlytics and the Rocket event service, and copies
 * filtered logcat output into Crashlytics logs. Construction registers an assert listener and two
 * Buglytics exception listeners, tags the session with a per-process ID, and starts two
 * coroutines. One coroutine drains logcatFlow into Crashlytics; the other starts logcat reading
 * again on each feature toggle update. observeLogcat reads lines from a logcat child process,
 * drops some of them with checkIfLineIsSuitable, and emits the rest into logcatFlow. Rocket
 * reports pass through a second shared flow, so stack trimming runs on a worker coroutine and not
 * in the caller.
 */
package ru.valvonex.appcore.logging

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import ru.valvonex.analytics.CrashlyticsManager
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.logging.applog.AppLogger
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils

@Singleton
class CrashlyticsManagerImpl @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    private val rocket: Rocket
) : CrashlyticsManager {

    /**
     * Holds up to 128 lines beyond what subscribers take. With the default overflow policy, emit
     * suspends when the buffer is full, which pauses the logcat reader.
     */
    private val logcatFlow = MutableSharedFlow<String>(extraBufferCapacity = 128)

    init {
        // Asserts raised through Buglytics go to Assert.assertE with no message.
        Buglytics.onAssertListener = Buglytics.OnAssertListener { t -> Assert.assertE(null, t) }

        Buglytics.onExceptionListeners.apply {
            add(FirebaseCrashlyticsExceptionHandler())
            add(RocketExceptionHandler(aliveRunner = aliveRunner))
        }
        L.d("CrashlyticsManager | Buglytics listeners have been attached.")

        // Uses the companion's sessionID, so every report from this process carries the same
        // APP_SESSION value.
        setCustomKey("APP_SESSION", sessionID)

        aliveRunner
            .newAliveWorkerCoroutineScope()
            .launch {
                // Debounce drops a line whenever a newer one arrives within 100 ms, so only the
                // last line of a fast burst reaches Crashlytics.
                logcatFlow
                    .debounce(timeoutMillis = 100L)
                    .collect { log ->
                        Firebase.crashlytics.log(log)
                    }
            }

        aliveRunner
            .newAliveIOCoroutineScope()
            .launch {
                appStatesGraph
                    .eventsOfType(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES)
                    .asFlow()
                    .collect {
                        // The check runs for each toggle event, so logging that is switched on
                        // later is picked up at the next ON_UPDATE_FEATURE_TOGGLES event. Events
                        // are collected one at a time, so further toggle events wait while the
                        // loop below runs.
                        if (!AppLogger.sEnableLogging) return@collect

                        var callCount = 0
                        // Counts the remaining restarts. observeLogcat's callback refills it to
                        // NUMBER_LOGCAT_RETRIES once a started logcat yields its first line, so
                        // only runs that fail one after another use it up.
                        var framesLeftFromLastLogcatError = NUMBER_LOGCAT_RETRIES

                        while (isActive && framesLeftFromLastLogcatError > 0) {
                            try {
                                callCount++
                                observeLogcat(callCount) { framesLeftFromLastLogcatError = NUMBER_LOGCAT_RETRIES }
                            } catch (ce: CancellationException) {
                                // Cancellation of the scope ends the loop and is not counted as a
                                // failed run.
                                break
                            } catch (t: Exception) {
                                L.d("init | callCount=$callCount | $t")
                                // With five retries and no line ever read, failure 1 leaves 4 and
                                // waits 45 s, failures 2 to 4 leave 3, 2 and 1 and wait 5 min
                                // each, and failure 5 leaves 0 and ends the loop without waiting.
                                framesLeftFromLastLogcatError--
                                if (framesLeftFromLastLogcatError > 0) {
                                    if (framesLeftFromLastLogcatError == NUMBER_LOGCAT_RETRIES - 1) delay(45.seconds)
                                    else delay(5.minutes)
                                }
                            }
                        }
                    }
            }

    }

    /**
     * Returns whether the line has to be skipped, the index of its first letter
     * and the first word of the line (the feature name).
     */
    private fun checkIfLineIsSuitable(line: String, packageNameInFrom: Array<Char>, lastFeatureName: String): Triple<Boolean, Int, String> {
        // from is the index of the first letter, and featureName collects the first run of two or
        // more letters. appMatchedIndex counts how many characters of packageNameInFrom have
        // matched in a row.
        var from = -1
        var featureName = ""
        var appMatchedIndex = 0
        var toFound = false

        for (i in 0 until line.length) {
            val currentChar = line[i]
            val currentCharIndex = i + 1

            if (Character.isLetter(currentChar)) {
                if (from == -1) {
                    from = currentCharIndex - 1
                }

                if (!toFound) {
                    featureName += currentChar
                }
            } else {
                // A one-letter run, such as a log level, is discarded and the search goes on. A
                // run of two or more letters becomes the feature name, and a run that ends the
                // line with no separator after it is still kept.
                if (featureName.length > 1) {
                    toFound = true
                } else {
                    featureName = ""
                }
            }

            // Once the whole "ru.valvonex." sequence has matched, the index becomes -1 and matching
            // stops for the rest of the line.
            if (appMatchedIndex >= 0) {
                if (currentChar == packageNameInFrom[appMatchedIndex]) {
                    ++appMatchedIndex
                    if (appMatchedIndex == packageNameInFrom.size) {
                        appMatchedIndex = -1
                    }
                } else {
                    // A mismatch resets the count to zero, so the sequence must appear as one
                    // unbroken run.
                    appMatchedIndex = 0
                }
            }
        }

        // True means skip. A line is skipped when it has no letter, never contains "ru.valvonex.", has
        // no word of two or more letters, or repeats the previous emitted line's first word.
        // "12-31 10:00:00.123 100 200 D PlayerTag: ru.valvonex.x" gives from at 'D' and feature name
        // "PlayerTag".
        return Triple(
            first = from == -1 || appMatchedIndex != -1 || featureName.isEmpty() || featureName == lastFeatureName,
            second = from,
            third = featureName
        )
    }

    /**
     * Runs until the coroutine is cancelled or the stream ends. A failure to start the process, or
     * the end-of-stream NullPointerException, reaches the retry loop in init. resetAttemptCounter
     * is called at most once, after the first line is read, whether that line is shown or hidden.
     */
    private suspend fun observeLogcat(
        callCount: Int,
        resetAttemptCounter: (() -> Unit)? = {}
    ) {
        // Holds the first word of the last emitted line. Later lines with the same first word are
        // dropped until a line with another word is emitted.
        var featureName = ""
        var updateLogWatchCall: (() -> Unit)? = resetAttemptCounter

        val logcat = ProcessBuilder("logcat").start()
        try {
            withContext(Dispatchers.IO) {
                logcat.inputStream.bufferedReader().use { reader ->
                    val packageNameInFrom = arrayOf('r', 'u', '.', 'i', 'v', 'i', '.')

                    while (coroutineContext.isActive) {
                        val line = reader.readLine()
                        // End of stream means the logcat process has ended, and throwing here
                        // makes that a counted failure in the caller.
                        if (line == null) throw NullPointerException("observeLogcat | reader.readLine() returned null. callCount=$callCount")

                        val (isHiddenLine, from, lineFeatureName) = checkIfLineIsSuitable(line, packageNameInFrom, featureName)
                        if (isHiddenLine) {
                            updateLogWatchCall?.invoke()
                            updateLogWatchCall = null
                            continue
                        }

                        // Cuts the leading digits and punctuation, such as date, time and ids, and
                        // keeps the line from its first letter.
                        val finalLine = line.substring(from)
                        logcatFlow.emit(value = finalLine)
                        featureName = lineFeatureName

                        updateLogWatchCall?.invoke()
                        updateLogWatchCall = null
                    }
                }
            }
        } finally {
            // Runs on success, on exception and on cancellation, so no logcat child process
            // outlives a run.
            logcat.destroy()
        }
    }

    override fun setCustomKey(key: String, value: String) {
        Firebase.crashlytics.setCustomKey(key, value)
    }

    override fun setUserIdentifier(userIdentifier: String) {
        Firebase.crashlytics.setUserId(userIdentifier)
    }

    private inner class FirebaseCrashlyticsExceptionHandler : Buglytics.OnExceptionListener {
        override fun appendBreadcrumb(message: String) {
            Firebase.crashlytics.log(message)
        }

        /**
         * Custom keys set here are not cleared afterwards, so they stay on later Crashlytics
         * reports until they are overwritten.
         */
        override fun handleException(e: Throwable, vararg params: Pair<String, String>) {
            val customData = CustomKeysAndValues.Builder().apply {
                params.forEach { putString(it.first, it.second) }
            }.build()
            Firebase.crashlytics.setCustomKeys(customData)
            Firebase.crashlytics.recordException(e)
        }
    }

    private inner class RocketExceptionHandler(aliveRunner: AliveRunner) : Buglytics.OnExceptionListener {
        /**
         * Both the emit coroutine launched by each handleException call and the collector below
         * run in this scope.
         */
        private val coroutineScope: CoroutineScope = aliveRunner.newAliveWorkerCoroutineScope()

        /**
         * Buffers up to 32 pending reports. When it is full, the launched emit coroutines suspend,
         * not the caller of handleException.
         */
        private val rocketEventFlow = MutableSharedFlow<Pair<Throwable, Map<String, String>>>(extraBufferCapacity = 32)

        init {
            coroutineScope.launch {
                rocketEventFlow.collect { pair ->
                    val (exception, paramsMap) = pair

                    var shortStackTraceElements = exception.stackTrace
                    val message = ExceptionsUtils.getAllMessages(exception)
                    // Keeps only the frames the checker accepts, and keeps the full trace if none
                    // pass.
                    val codeLines = ArrayUtils.filterNonNull(StackTraceElement::class.java, shortStackTraceElements, ExceptionsUtils.STACK_TRACE_ELEMENT_HAS_RU_IVI_CHECKER)
                    if (codeLines.isNotEmpty()) {
                        shortStackTraceElements = codeLines
                    }

                    val notStackTraceOfAssert: MutableList<StackTraceElement> = ArrayList<StackTraceElement>()
                    for (stackTraceElement in shortStackTraceElements) {
                        if ("ru.valvonex.utils.Assert" != stackTraceElement.className) {
                            notStackTraceOfAssert.add(stackTraceElement)
                        }
                    }
                    // Assert frames are dropped only when other frames remain, so a trace made
                    // only of Assert frames is kept as it is.
                    shortStackTraceElements = if (!notStackTraceOfAssert.isEmpty()) notStackTraceOfAssert.toTypedArray<StackTraceElement>() else shortStackTraceElements

                    val exceptionForRocket = RocketException(
                        message = message,
                        exception = exception,
                        shortStackTrace = shortStackTraceElements
                    )
                    // The trace text comes from the wrapper, whose frames are the trimmed ones and
                    // whose cause is the original exception.
                    val stackTrace = ExceptionsUtils.getStackTrace(exceptionForRocket)
                    val shortStackTrace = exceptionForRocket.message
                    val details = RocketBaseEvent.Details().apply { paramsMap.forEach { (key, value) -> put(value, key) } }

                    rocket.error(
                        shortStackTrace,
                        "android_global",
                        details,
                        stackTrace
                    )
                }
            }
        }

        private inner class RocketException(message: String, exception: Throwable, shortStackTrace: Array<StackTraceElement>) : Exception(message, exception) {

            init {
                // Replaces the frames captured at construction, which would point at this
                // collector, with the trimmed frames.
                stackTrace = shortStackTrace
            }
        }

        /**
         * Breadcrumbs reach only the Crashlytics handler, and this handler ignores them.
         */
        override fun appendBreadcrumb(message: String) {}

        override fun handleException(e: Throwable, vararg params: Pair<String, String>) {
            coroutineScope.launch {
                // mapOf keeps the last pair when param keys repeat.
                rocketEventFlow.emit(Pair(e, mapOf(*params)))
            }
        }
    }

    companion object {
        /**
         * Sets how many failed logcat runs in a row are allowed before reading stops until the
         * next toggle update.
         */
        private const val NUMBER_LOGCAT_RETRIES = 5

        /**
         * Created once when the companion is initialized, so it stays the same for the whole
         * process.
         */
        val sessionID = UUID.randomUUID().toString()
    }
}
