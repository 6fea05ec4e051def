/*
 * Buffers app logs in memory and writes them to the wrapped database logger in batches. Callers
 * add entries under the lock. A single scheduler thread swaps in an empty queue every interval and
 * hands the old entries to the database logger, one at a time, outside the lock.
 */
package ru.valvonex.logging.applog

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import ru.valvonex.models.AppLog
import ru.valvonex.utils.LockWrapper

class BufferedLogger(
    private val databaseLogger: IAppLogger,
) : IAppLogger {
    companion object {
        /**
         * Only the initial capacity of each new queue; the deque grows past it and no entry is
         * dropped.
         */
        private const val CAP: Int = 1000
        /**
         * Milliseconds, used as both the initial delay and the fixed delay, so the first flush
         * runs ten seconds after construction.
         */
        private const val FLUSH_INTERVAL: Long = 10000
    }

    @Volatile
    var logQueue: ArrayDeque<AppLog> = ArrayDeque(CAP)
    private val lockWrapper: LockWrapper = LockWrapper(FLUSH_INTERVAL)
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    init {
        scheduler.scheduleWithFixedDelay(
            {
                // swap the buffer under the lock, write the old one to the database outside of it
                val oldQueue = lockWrapper.withLock {
                    logQueue.also {
                        logQueue = ArrayDeque(CAP)
                    }
                }
                oldQueue.forEach {
                    databaseLogger.log(it)
                }
            },
            /* initialDelay = */ FLUSH_INTERVAL,
            /* delay = */ FLUSH_INTERVAL,
            /* unit = */ TimeUnit.MILLISECONDS
        )
    }

    /**
     * The copy is taken under the lock, so the caller's list does not change when a later flush
     * swaps the queue.
     */
    fun getBufferedLogs(): List<AppLog> = lockWrapper.withLock {
        logQueue.toList()
    }

    override fun log(log: AppLog): Unit = lockWrapper.sync {
        logQueue.add(log)
    }
}
