/*
 * Runs one queue action picked by classId. Id 0 fires the queue-changed notification, id 1 returns
 * the registered tasks that are not paused, and any other id pauses the whole queue. The actions
 * return Unit. loadQueueSnapshot calls this directly, so its caller holds the lock.
 */
package ru.valvonex.download.process

import java.util.concurrent.Callable

class DownloadsQueueCallable(
    private val queue: DownloadsQueue,
    private val classId: Int,
) : Callable<Any?> {
    override fun call(): Any {
        val queue = this.queue
        when (classId) {
            0 -> {
                queue.fireQueueChanged()
                return Unit
            }
            1 -> {
                return queue.keyToTask.values.filter { !queue.pausedTasks.contains(it) }
            }
            else -> {
                queue.pauseAllInner()
                return Unit
            }
        }
    }
}
