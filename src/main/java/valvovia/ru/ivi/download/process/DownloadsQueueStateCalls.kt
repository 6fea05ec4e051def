/*
 * Three queue operations chosen by classId: 0 fires the queue-changed notification, 1 pauses
 * everything, and any other value lists the tasks that are not paused. The first two return Unit
 * so that every case fits Callable<Any?>.
 */
package valvovia.ru.ivi.download.process

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.Unit

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class DownloadsQueueStateCalls : Callable<Any?> {
    @JvmField val classId: Int
    @JvmField val queue: DownloadsQueue

    override fun call(): Any? {
        when (this.classId) {
            0 -> {
                this.queue.fireQueueChanged()
                return Unit
            }
            1 -> {
                this.queue.pauseAllInner()
                return Unit
            }
            else -> {
                val iterable = this.queue.keyToTask.values
                val list = ArrayList<ContentDownloadTask>()
                // A fresh list is built from the keyToTask values, so it holds every registered
                // task that is not in pausedTasks, active ones included. Its order follows
                // keyToTask's iteration.
                for (task in iterable) {
                    if (!this.queue.pausedTasks.contains(task)) {
                        list.add(task)
                    }
                }
                return list
            }
        }
    }

    constructor(queue: DownloadsQueue, classId: Int) {
        this.classId = classId
        this.queue = queue
    }
}
