package ru.valvonex.logging

import java.util.concurrent.TimeUnit
import ru.valvonex.utils.Assert

/**
 * L's logger thread: kind is 0 (the other kinds of the merged runnable are
 * CleanupRunnable).
 */
class LoggerThreadLoop(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // logger thread: runs queued log tasks until interrupted
            0 -> while (!Thread.currentThread().isInterrupted) {
                try {
                    // poll waits up to a day. When nothing arrives it returns null, which is
                    // handed on as is.
                    Assert.safelyRunTask(L.TASKS_LOG_WRITE_QUEUE.poll(1, TimeUnit.DAYS))
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
