/*
 * Counts down on the given scope, passing the remaining milliseconds to onTick about every 80 ms
 * and calling onTimeout when the count runs out. start always cancels any running countdown first.
 * cancel stops the coroutine and zeroes the remaining time.
 */
package ru.valvonex.tools

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.valvonex.nonsdkutils.launchSafe

class PausableTimer(private val workerScope: CoroutineScope) {
    /**
     * Atomic because cancel() may write this value while the coroutine reads it on another thread.
     */
    private val remainingTime = AtomicLong(0L)
    private var job: Job? = null
    private var tickMillis: Long = 0L
    private var onTimerComplete: (() -> Unit)? = null
    private var onTick: ((Long) -> Unit)? = null

    fun start(onTimeout: () -> Unit, onTick: (Long) -> Unit) {
        cancel()
        this.onTick = onTick
        this.onTimerComplete = onTimeout

        val tick = 80L
        tickMillis = tick
        taskRemainingMillis = Long.MAX_VALUE
        job = workerScope.launchSafe {
            val startTime = System.currentTimeMillis()
            val startRemaining = taskRemainingMillis

            while (taskRemainingMillis > 0) {
                // Remaining time comes from wall-clock elapsed time rather than summed delays, so
                // late wake-ups do not build up drift.
                val elapsedMs = System.currentTimeMillis() - startTime
                val nextTaskRemainingMillis = startRemaining - elapsedMs
                if (nextTaskRemainingMillis > 0L) {
                    taskRemainingMillis = nextTaskRemainingMillis
                    this@PausableTimer.onTick?.invoke(nextTaskRemainingMillis)
                    // Waiting at most the remaining time keeps the last wait from overshooting;
                    // for example, with 30 ms left it waits 30 ms rather than 80.
                    delay(minOf(tickMillis, nextTaskRemainingMillis))
                } else {
                    taskRemainingMillis = 0L
                    onTimerComplete?.invoke()
                    break
                }
            }
        }
    }

    private var taskRemainingMillis: Long
        get() = remainingTime.get()
        set(value) {
            remainingTime.set(value)
        }

    fun cancel() {
        job?.cancel()
        job = null
        taskRemainingMillis = 0L
    }
}
