/*
 * Measures wall-clock elapsed milliseconds as a banked total plus, while running, the live span
 * since `startTime`. Two totals are kept: `elapsedMs`, which also takes corrections, and
 * `elapsedMsNoCorrection`, which only banks spans. `startIfNotRunning` records a start time,
 * `pause` folds the live span into both totals and leaves the `RUNNING` state, and `reset` returns
 * everything to `IDLE`. Public methods are synchronized, and consistency checks report through
 * `Buglytics` when a total goes negative or pausing changes the result.
 */
package ru.valvonex.watchtime

import android.util.Log
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L

internal class StopWatch {

    /**
     * The identity hash keeps log lines from separate instances apart.
     */
    private val tag: String = "${StopWatch::class.java.name} ${hashCode()}"

    private val state = AtomicReference(State.IDLE)
    /**
     * A value of -1 means no start recorded; `calculateElapsedMs` adds a live span only when this
     * is positive.
     */
    private val startTime = AtomicLong(-1)

    private val elapsedMs = AtomicLong(0)
    private val elapsedMsNoCorrection = AtomicLong(0)

    @Synchronized
    fun startIfNotRunning(): Boolean = if (state.get() != State.RUNNING) {
        startInternal()
        true
    } else {
        false
    }

    private fun startInternal() {
        L.d(tag, "Starting counter")

        val currentTimeMs = System.currentTimeMillis()
        // Only reached when not running, so this reports only if the state is somehow `RUNNING`.
        assertState(isRunning())
        checkElapsedTime(currentTimeMs)
        // State is still not `RUNNING` here, so the checks on either side see only the banked
        // total.
        startTime.set(currentTimeMs)
        checkElapsedTime(currentTimeMs)
        setState(State.RUNNING)
    }

    private fun setState(newState: State) {
        L.d(tag, "Setting new state: $newState")
        state.set(newState)
        checkElapsedTime(System.currentTimeMillis())
    }

    @Synchronized
    fun addCorrection(correction: Long, currentTimeMs: Long) {
        // Corrections larger than 5000 ms in magnitude are dropped: -6000 is ignored, 4999 is
        // applied.
        if (abs(correction.toDouble()) > 5000) {
            L.d(tag, "fatal correction: $correction")
            return
        }
        L.d(tag, "Adding correction ms: $correction")

        elapsedMs.addAndGet(correction)
        // Passing `isCorrection` skips the guard, so the live span counts even when
        // `currentTimeMs` is not after `startTime`.
        val elapsed: Long = calculateElapsedMs(currentTimeMs, true, true)

        L.d(
            tag, "Get Elapsed for correction. " +
                    "Current time: $currentTimeMs, elapsed time: $elapsed, startTime: $startTime"
        )

        // a negative elapsed is absolutely wrong
        if (elapsed < 0) {
            // Subtracting the negative total lifts it to zero: banked 200 with correction -300
            // gives -100, then -100 - (-100) = 0.
            elapsedMs.accumulateAndGet(elapsed) { left, right -> left - right }
        }

        checkElapsedTime(currentTimeMs)
    }

    @Synchronized
    fun getElapsedMs(currentTimeMs: Long): Long {
        // Uses the corrected total with the guard on, so a time at or before `startTime` adds no
        // live span.
        val elapsed = calculateElapsedMs(currentTimeMs, true, false)

        L.d(
            tag, "Get Elapsed. " +
                    "Current time: $currentTimeMs, elapsed time: $elapsed, startTime: $startTime"
        )

        return elapsed
    }

    @Synchronized
    fun getElapsedTimeSecs(currentTimeMs: Long): Int = (getElapsedMs(currentTimeMs) / 1000).toInt()

    @Synchronized
    fun isRunning(): Boolean = state.get() == State.RUNNING

    @Synchronized
    fun pause() {
        val currentTimeMs = System.currentTimeMillis()
        checkElapsedTime(currentTimeMs)
        val currentState = state.get()

        L.d(tag, "Pausing. Current state is $currentState")

        when (currentState) {
            State.RUNNING -> {
                // Captured before banking so the total can be compared after the state change.
                val lastResult = getElapsedMs(currentTimeMs)
                val startTimeRecorded = startTime.get()

                val diff: Long =
                    if (startTimeRecorded <= 0) {
                        assertState(true) { "StopWatch has a startTime = 0 while running" }
                        0L
                    } else {
                        if (currentTimeMs >= startTimeRecorded) {
                            currentTimeMs - startTimeRecorded
                        } else {
                            assertState(true) {
                                "StopWatch has currentTimeMillis = $currentTimeMs, " +
                                        "startTime = $startTimeRecorded, diff is negative"
                            }
                            0L
                        }
                    }
                L.d(tag, "Pausing. Elapsed is $elapsedMs, diff = $diff")
                elapsedMs.addAndGet(diff)
                elapsedMsNoCorrection.addAndGet(diff)

                // Once `PAUSED`, no live span is added, so `newResult` should equal `lastResult`:
                // banked 1000, start 5000, now 7000 gives 3000 both times.
                setState(State.PAUSED)

                val newResult: Long = getElapsedMs(currentTimeMs)
                if (newResult != lastResult) {
                    assertState(true) {
                        "StopWatch pause handling with newResult = $newResult no equal to lastResult = $lastResult"
                    }
                }
                checkElapsedTime(currentTimeMs)
            }

            State.PAUSED,
            State.STOPPED -> {
                val oldPausedTime = elapsedMs.get()
                val oldPausedTimeWithNoCorrection = elapsedMsNoCorrection.get()
            }

            State.IDLE -> {}
            null -> {}
        }
    }

    @Synchronized
    fun reset() {
        L.d(tag, "Resetting")

        // Writes directly without the consistency checks that other transitions run.
        state.set(State.IDLE)
        startTime.set(-1)
        elapsedMs.set(0)
        elapsedMsNoCorrection.set(0)
    }

    private fun calculateElapsedMs(
        currentTimeMs: Long,
        useCorrection: Boolean,
        isCorrection: Boolean
    ): Long {
        val elapsed = (if (useCorrection) elapsedMs else elapsedMsNoCorrection).get()
        val startTimeRecorded = startTime.get()
        // Without the guard, a current time at or before `startTime` would yield a zero or
        // negative live span.
        val applyGuard = (currentTimeMs > startTimeRecorded) || isCorrection
        val diff = if (isRunning() && startTimeRecorded > 0 && applyGuard) {
            currentTimeMs - startTimeRecorded
        } else {
            0
        }
        return elapsed + diff
    }

    private fun assertState(isForbiddenState: Boolean, msg: () -> String) {
        if (isForbiddenState) {
            val exception = Buglytics.AssertReportException(Buglytics.concatenateLogMessage(msg))
            // Only exceptions accepted by `validateException` are recorded and shown.
            if (Buglytics.validateException(exception)) {
                // send to buglytics
                Buglytics.recordException(exception, Log.ERROR)
                Buglytics.showAssertReport(exception)
            }
        }
    }

    private fun assertState(isForbiddenState: Boolean) {
        assertState(isForbiddenState) { "state must not be RUNNING on start()" }
    }

    private fun checkElapsedTime(currentTimeMs: Long) {
        L.d(tag, "Checking. Current time: $currentTimeMs")
        if (getElapsedMs(currentTimeMs) < 0) {
            assertState(true) { "Check elapsed time: " }
        }
    }

    override fun toString(): String {
        System.currentTimeMillis()
        return ""
    }

    companion object

    private enum class State {
        IDLE,
        RUNNING,
        PAUSED,
        STOPPED
    }
}
