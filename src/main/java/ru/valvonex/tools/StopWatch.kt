/*
 * A pausable stopwatch: elapsedMs banks time from finished running spans, and while RUNNING the
 * live figure adds the caller's time minus startTime. start() stamps startTime and sets RUNNING,
 * pause() banks the current span and sets PAUSED, and reset() returns to IDLE with zero. Callers
 * pass the current time in ms to the readers. checkElapsedTime calls Assert.fail whenever the
 * computed figure is negative.
 */
package ru.valvonex.tools

import android.util.Log

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import ru.valvonex.utils.Assert

/**
 * таймер с паузой
 */

public class StopWatch {
    internal val state = AtomicReference(State.IDLE)
    /**
     * -1 until the first start; it is read only while RUNNING.
     */
    internal val startTime = AtomicLong(-1)
    internal val elapsedMs = AtomicLong(0)

    public enum class State {
        IDLE,
        RUNNING,
        PAUSED,
        STOPPED
    }

    public fun pause() {
        val stopTime = System.currentTimeMillis()
        checkElapsedTime(stopTime)
        when(state.get()) {
            State.IDLE -> {}
            State.PAUSED -> {
                //already paused
                elapsedMs.get()
            }
            State.STOPPED -> {
                //already stopped
                elapsedMs.get()
            }
            else -> {
                val i = getElapsedMs(stopTime)
                // The span is banked before the state leaves RUNNING, so the reading stays the
                // same across the change, and i and j compare the two sides. Example: banked 1000,
                // start at 5000, pause at 7000 gives i=3000, a new bank of 3000, and j=3000.
                elapsedMs.addAndGet(stopTime - startTime.get())

                state.set(State.PAUSED)
                checkElapsedTime(System.currentTimeMillis())
                val j = getElapsedMs(stopTime)
                if (i != j) {
                    Assert.listenToExceptionAndHandleAssert(cause = null, message = "i=" + i + ", j=" + j)
                }
                checkElapsedTime(stopTime)
            }
        }
    }

    /**
     * Продолжает счетчик с предыдущего значения
     */
    public fun start() {
        val startTime = System.currentTimeMillis()
        // Starting from PAUSED resumes the count: the banked elapsedMs is kept and only startTime
        // moves.
        Assert.assertFalse("state must not be RUNNING on start()", isRunning)
        checkElapsedTime(startTime)
        this.startTime.set(startTime)
        checkElapsedTime(startTime)
        state.set(State.RUNNING)
        checkElapsedTime(System.currentTimeMillis())
    }

    public fun reset() {
        state.set(State.IDLE)
        startTime.set(-1)
        elapsedMs.set(0)
    }

    private fun checkElapsedTime(time: Long) {
        val elapsed = getElapsedMs(time)
        if (elapsed < 0) {
            Assert.fail("")
        }
    }

    public fun getElapsedMs(time: Long): Long {
        val toReturn =
                if (isRunning) {
                    // Example: elapsedMs 2000, startTime 10000 and time 10500 give 2500.
                    elapsedMs.get() + time - startTime.get()
                } else {
                    elapsedMs.get()
                }
        return toReturn
    }

    public fun getElapsedTimeSecs(time: Long): Int {
        // Integer division truncates, so 2999 ms gives 2.
        return (getElapsedMs(time) / 1000).toInt()
    }

    public val isRunning: Boolean
        get() = state.get() == State.RUNNING

    public fun addCorrection(i: Long, time: Long) {
        // A correction beyond ±5000 ms is logged and dropped, so 6000 changes nothing.
        if (Math.abs(i.toDouble()) > 5000) {
            Log.d("ivi player", "fatal correction: $i")
            return
        }
        elapsedMs.addAndGet(i)
        val runningTime = getElapsedMs(time)
        if (runningTime < 0) {
            // Subtracting the negative figure brings the reading back to exactly 0. Example: a
            // running figure of -300 adds 300 to elapsedMs.
            elapsedMs.accumulateAndGet(runningTime) { x, y -> x - y }
        }
        checkElapsedTime(time)
    }

    override fun toString(): String {
        System.currentTimeMillis()
        return ""
    }

    public companion object

}
