/*
 * Splits elapsed wall-clock time among playback phases and reports the totals as strings keyed by
 * Mustache. Each event handler goes through setCurrentTask, which first charges the time since
 * lastChangeTimestamp to the phase that is ending and then switches currentState. A buffering
 * episode remembers the phase before it, so the end of buffering returns to that phase.
 * getTimerValues commits too, so a read includes time up to the moment it is called. The totals
 * are atomics, while currentState, beforeBufferingState and lastChangeTimestamp are plain fields.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi

internal class TimeCountsResolverImpl : TimeCountsResolver {

    /**
     * Millisecond totals, one per TimerState, that grow only in commitTimer.
     */
    private val initBeforeStreamRequest = AtomicLong(0L)
    private val initBeforeStreamStart = AtomicLong(0L)
    private val bufferingTime = AtomicLong(0L)
    /**
     * Counts calls of onBuffering(true), not milliseconds.
     */
    private val bufferingCount = AtomicInteger(0)
    private val adTime = AtomicLong(0L)
    private val pausedTime = AtomicLong(0L)
    private val mainContentTime = AtomicLong(0L)
    private val blackOutTime = AtomicLong(0L)
    private val backgroundAppTime = AtomicLong(0L)

    private var currentState: TimerState = TimerState.INIT_BEFORE_STREAM_REQUEST
    /**
     * The phase to restore when buffering ends; setBeforeBufferingState never lets it become
     * BUFFERING.
     */
    private var beforeBufferingState: TimerState = TimerState.INIT_BEFORE_STREAM_REQUEST
    /**
     * Start of the interval not yet charged; commitTimer, onResume and onTimeChanged move it to
     * now.
     */
    private var lastChangeTimestamp = System.currentTimeMillis()

    private fun commitTimer() {
        val now = System.currentTimeMillis()
        // A zero or negative gap, for example after the clock moves back, adds 0, so totals never
        // shrink.
        val delta = (now - lastChangeTimestamp).takeIf { it > 0 } ?: 0L

        // Example: state PAUSED, last change at 10000 and now 12500, so pausedTime grows by 2500.
        when (currentState) {
            TimerState.INIT_BEFORE_STREAM_REQUEST -> initBeforeStreamRequest.addAndGet(delta)
            TimerState.INIT_BEFORE_STREAM_START -> initBeforeStreamStart.addAndGet(delta)
            TimerState.BUFFERING -> bufferingTime.addAndGet(delta)
            TimerState.AD -> adTime.addAndGet(delta)
            TimerState.PAUSED -> pausedTime.addAndGet(delta)
            TimerState.MAIN_CONTENT -> mainContentTime.addAndGet(delta)
            TimerState.BLACKOUT -> blackOutTime.addAndGet(delta)
            TimerState.BACKGROUND -> backgroundAppTime.addAndGet(delta)
        }

        lastChangeTimestamp = now
    }

    /**
     * Clears totals only; currentState, beforeBufferingState and lastChangeTimestamp stay as they
     * are.
     */
    private fun resetAll() {
        initBeforeStreamRequest.set(0L)
        initBeforeStreamStart.set(0L)
        bufferingTime.set(0L)
        adTime.set(0L)
        pausedTime.set(0L)
        mainContentTime.set(0L)
        bufferingCount.set(0)
        blackOutTime.set(0L)
        backgroundAppTime.set(0L)
    }

    /**
     * Skipping BUFFERING means repeated onBuffering(true) calls keep the phase that came before
     * the first one.
     */
    private fun setBeforeBufferingState(value: TimerState) {
        if (value != TimerState.BUFFERING) {
            beforeBufferingState = value
        }
    }

    private fun setCurrentState(value: TimerState) {
        currentState = value
        setBeforeBufferingState(value)
    }

    /**
     * The commit must come before the switch, or the elapsed time would be charged to the new
     * phase.
     */
    private fun setCurrentTask(newState: TimerState) {
        commitTimer()
        setCurrentState(newState)
    }

    /**
     * bufferingSec is rounded (2600 ms gives 3), while the other second values use integer
     * division (2600 ms gives 2). backgroundAppTime is never reported.
     */
    override fun getTimerValues() = commitTimer().run {
        val bufferingMsec = bufferingTime.get()
        val bufferingSec = (bufferingMsec / ONE_SEC.toDouble()).roundToInt()

        mutableMapOf(
            Mustache.INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC to initBeforeStreamRequest.get().toString(),
            Mustache.STREAM_OR_AD_INITIAL_BEFFERING_MSEC to initBeforeStreamStart.get().toString(),
            Mustache.BUFFERING_SEC to bufferingSec.toString(),
            Mustache.BUFFERING_MSEC to bufferingMsec.toString(),
            Mustache.BUFFERING_COUNT to bufferingCount.get().toString(),
            Mustache.CONTENT_SEC to (mainContentTime.get() / ONE_SEC).toString(),
            Mustache.CLIENT_AD_SEC to (adTime.get() / ONE_SEC).toString(),
            Mustache.PAUSE_SEC to (pausedTime.get() / ONE_SEC).toString(),
            Mustache.BLACKOUT_SEC to (blackOutTime.get() / ONE_SEC).toString()
        )
    }

    override fun onAdStarted() {
        setCurrentTask(newState = TimerState.AD)
    }

    override fun onBlackoutStarted() {
        setCurrentTask(newState = TimerState.BLACKOUT)
    }

    /**
     * Each true call commits and counts once, even if buffering is already under way.
     */
    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            setCurrentTask(newState = TimerState.BUFFERING)
            bufferingCount.incrementAndGet()
        } else {
            // Without a prior buffering start, this returns to the current phase, which only
            // commits the time.
            setCurrentTask(newState = beforeBufferingState)
        }
    }

    /**
     * Does not commit, so time since the last change is still pending and goes to the current
     * phase at the next commit.
     */
    override fun onClear() {
        resetAll()
    }

    override fun onGoToBackground() {
        Loggi.d(SUBTAG, "Player is coming to background, stop all timers")

        // Commit then reset discards the time just charged; setCurrentState then switches without
        // a commit.
        commitTimer()
        resetAll()

        setCurrentState(TimerState.BACKGROUND)
    }

    override fun onInitialBuffering() {
        // Leads to the same phase as onPlayerInitBeforeStreamStart.
        setCurrentTask(newState = TimerState.INIT_BEFORE_STREAM_START)
    }

    override fun onMainContentStarted() {
        setCurrentTask(newState = TimerState.MAIN_CONTENT)
    }

    override fun onPaused() {
        setCurrentTask(newState = TimerState.PAUSED)
    }

    override fun onPlayerInitBeforeStreamStart() {
        setCurrentTask(newState = TimerState.INIT_BEFORE_STREAM_START)
    }

    override fun onResume() {
        // Moves the interval start without committing, so the time since the last change is
        // dropped.
        lastChangeTimestamp = System.currentTimeMillis()
    }

    override fun onTimeChanged() {
        lastChangeTimestamp = System.currentTimeMillis()
    }

    override fun release() {
        Loggi.d(SUBTAG, "Release timers")
        resetAll()
    }

    override fun resetTimer(mustache: Mustache) {
        when (mustache) {
            Mustache.INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC -> initBeforeStreamRequest.set(0L)
            Mustache.STREAM_OR_AD_INITIAL_BEFFERING_MSEC -> initBeforeStreamStart.set(0L)
            // Both buffering keys clear one shared total; keys without a counter of their own fall
            // to else and change nothing.
            Mustache.BUFFERING_SEC -> bufferingTime.set(0L)
            Mustache.BUFFERING_MSEC -> bufferingTime.set(0L)
            Mustache.BUFFERING_COUNT -> bufferingCount.set(0)
            Mustache.CLIENT_AD_SEC -> adTime.set(0L)
            Mustache.PAUSE_SEC -> pausedTime.set(0L)
            Mustache.CONTENT_SEC -> mainContentTime.set(0L)
            Mustache.BLACKOUT_SEC -> blackOutTime.set(0L)
            else -> Unit
        }
    }

    companion object {
        private const val ONE_SEC = 1000L
        private const val SUBTAG = "TRACKER_TIMER"
    }
}
