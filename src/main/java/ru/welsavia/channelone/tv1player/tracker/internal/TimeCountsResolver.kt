package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.AD
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.BACKGROUND
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.BLACKOUT
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.BUFFERING
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.INIT_BEFORE_STREAM_START
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.MAIN_CONTENT
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState.PAUSED
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.BLACKOUT_SEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.BUFFERING_COUNT
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.BUFFERING_MSEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.BUFFERING_SEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.CLIENT_AD_SEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.CONTENT_SEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.PAUSE_SEC
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.STREAM_OR_AD_INITIAL_BEFFERING_MSEC
import ru.welsavia.channelone.tv1player.util.Loggi
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt

/**
 * Tracks and calculates various timing metrics for video player states and events
 * Manages timer states for different playback scenarios including initialization, buffering, playing, paused, etc.
 */
class TimeCountsResolver {
    private val initBeforeStreamRequest = AtomicLong()
    private val initBeforeStreamStart = AtomicLong()
    private val bufferingTime = AtomicLong()
    private val bufferingCount = AtomicInteger()
    private val adTime = AtomicLong()
    private val pausedTime = AtomicLong()
    private val mainContentTime = AtomicLong()
    private val blackOutTime = AtomicLong()
    private val backgroundAppTime = AtomicLong()

    /**
     * The clock starts at construction. Time until the first event is counted as pre-request init.
     */
    private var currentState = TimerState.INIT_BEFORE_STREAM_REQUEST
    private var beforeBufferingState: TimerState = currentState
    private var lastChangeTimestamp = System.currentTimeMillis()


    /**
     * Commits the current timer state, calculating the elapsed time since the last change
     * and adding it to the appropriate accumulator based on the current state
     */
    private fun commitTimer() {
        val currentTimestamp = System.currentTimeMillis()
        var diff = currentTimestamp - lastChangeTimestamp
        // currentTimeMillis is wall-clock time and can step backwards. A negative span is counted
        // as zero.
        if (diff <= 0) diff = 0

        when (currentState) {
            TimerState.INIT_BEFORE_STREAM_REQUEST -> initBeforeStreamRequest.addAndGet(diff)
            TimerState.INIT_BEFORE_STREAM_START -> initBeforeStreamStart.addAndGet(diff)
            TimerState.BUFFERING -> bufferingTime.addAndGet(diff)
            TimerState.AD -> adTime.addAndGet(diff)
            TimerState.PAUSED -> pausedTime.addAndGet(diff)
            TimerState.MAIN_CONTENT -> mainContentTime.addAndGet(diff)
            TimerState.BLACKOUT -> blackOutTime.addAndGet(diff)
            TimerState.BACKGROUND -> backgroundAppTime.addAndGet(diff)
            else -> {}
        }

        // The timestamp always advances, so no span is ever counted twice.
        lastChangeTimestamp = currentTimestamp
    }

    /**
     * Resets all timer accumulators to zero
     */
    private fun resetAll() {
        initBeforeStreamRequest.set(0)
        initBeforeStreamStart.set(0)
        bufferingTime.set(0)
        adTime.set(0)
        pausedTime.set(0)
        mainContentTime.set(0)
        bufferingCount.set(0)
        blackOutTime.set(0)
        backgroundAppTime.set(0)
    }

    private fun setBeforeBufferingState(value: TimerState) {
        // BUFFERING is never stored here. Stacked buffering starts therefore still return to the
        // last real state, e.g. MAIN_CONTENT.
        if (value != BUFFERING) {
            beforeBufferingState = value
        }
    }

    private fun setCurrentState(value: TimerState) {
        currentState = value
        setBeforeBufferingState(value)
    }

    private fun setCurrentTask(task: TimerState) {
        // The commit must come before the state change, so the elapsed span is charged to the
        // state being left.
        commitTimer()
        setCurrentState(task)
    }


    /**
     * Returns currently tracked timer values
     * @return map of mustache keys and string values
     */
    fun getTimerValues(): Map<Mustache, String> {
        // Commits first so the values include time up to now. Nothing is reset here.
        commitTimer()

        val bufferingMsec = bufferingTime.get()
        return mutableMapOf(
            INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC to initBeforeStreamRequest.get().toString(),
            STREAM_OR_AD_INITIAL_BEFFERING_MSEC to initBeforeStreamStart.get().toString(),
            BUFFERING_SEC to (bufferingMsec.toDouble() / ONE_SEC).roundToInt().toString(),
            BUFFERING_MSEC to bufferingMsec.toString(),
            BUFFERING_COUNT to bufferingCount.get().toString(),
            CONTENT_SEC to (mainContentTime.get() / ONE_SEC).toString(),
            CLIENT_AD_SEC to (adTime.get() / ONE_SEC).toString(),
            PAUSE_SEC to (pausedTime.get() / ONE_SEC).toString(),
            BLACKOUT_SEC to (blackOutTime.get() / ONE_SEC).toString(),
        )
    }

    /**
     * Resets the last state change timestamp without committing elapsed time
     */
    fun onResume() {
        // Drops the span since the last commit without charging it to any state. The state stays
        // unchanged.
        lastChangeTimestamp = System.currentTimeMillis()
    }

    /**
     * Handles the target app going to background
     * Commits current state, resets all timers and sets state to BACKGROUND
     */
    fun onGoToBackground() {
        Loggi.d(SUBTAG, "Player is coming to background, stop all timers")

        // The commit advances the timestamp before the reset. Without it, the pre-background span
        // would land in BACKGROUND after the reset.
        commitTimer()
        resetAll()
        setCurrentState(BACKGROUND)
    }

    /**
     * Handles initial buffering scenario
     * Commits the current timer and sets state to INIT_BEFORE_STREAM_START
     */
    fun onInitialBuffering() {
        setCurrentTask(INIT_BEFORE_STREAM_START)
    }

    /**
     * Handles player initialization before stream start
     * Commits the current timer and sets state to INIT_BEFORE_STREAM_START
     */
    fun onPlayerInitBeforeStreamStart() {
        setCurrentTask(INIT_BEFORE_STREAM_START)
    }

    /**
     * Handles advertisement playback scenario
     * Commits the current timer and sets state to AD
     */
    fun onAdStarted() {
        setCurrentTask(AD)
    }

    fun onBlackoutStarted() {
        setCurrentTask(BLACKOUT)
    }

    /**
     * Handles main content playback scenario
     * Commits the current timer and sets state to MAIN_CONTENT
     */
    fun onMainContentStarted() {
        setCurrentTask(MAIN_CONTENT)
    }

    /**
     * Handles paused playback scenario
     * Commits the current timer and sets state to PAUSED
     */
    fun onPaused() {
        setCurrentTask(PAUSED)
    }

    /**
     * Handles buffering scenario
     * Commits the current timer and sets state based on buffering status
     * If starting buffering, sets state to BUFFERING and increments buffering count
     * If ending buffering, return to previous state (before buffering started)
     */
    fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            setCurrentTask(BUFFERING)
            // Every call with true counts once, even while already buffering.
            bufferingCount.incrementAndGet()
        } else {
            // If buffering never started, this re-enters the current state and only commits.
            setCurrentTask(beforeBufferingState)
        }
    }

    fun onClear() {
        // The state and timestamp are kept. The span since the last commit still goes to the
        // current state at the next commit.
        resetAll()
    }

    /**
     * Resets all timer accumulators
     */
    fun release() {
        Loggi.d(SUBTAG, "Release timers")
        resetAll()
    }

    fun resetTimer(mustache: Mustache) {
        when (mustache) {
            INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC -> initBeforeStreamRequest.set(0)
            STREAM_OR_AD_INITIAL_BEFFERING_MSEC -> initBeforeStreamStart.set(0)
            // BUFFERING_MSEC and BUFFERING_SEC share one accumulator, so resetting either clears
            // both. The count is reset separately.
            BUFFERING_MSEC -> bufferingTime.set(0)
            BUFFERING_SEC -> bufferingTime.set(0)
            BUFFERING_COUNT -> bufferingCount.set(0)
            PAUSE_SEC -> pausedTime.set(0)
            CONTENT_SEC -> mainContentTime.set(0)
            CLIENT_AD_SEC -> adTime.set(0)
            BLACKOUT_SEC -> blackOutTime.set(0)
            else -> {}
        }
    }

    /** Constants for timer tracking */
    companion object {
        /** Log tag for timer related logs */
        private const val SUBTAG = "TRACKER_TIMER"
        /** One second in milliseconds */
        private const val ONE_SEC = 1000L
    }
}
