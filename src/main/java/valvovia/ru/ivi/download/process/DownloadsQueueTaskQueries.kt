/*
 * Answers, as a Callable, one of two questions about a download task and a queue. The constructor
 * used fixes which one: argument order alone sets classId, so queue first gives 0 and task first
 * gives 1.
 */
package valvovia.ru.ivi.download.process

import java.util.concurrent.Callable

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class DownloadsQueueTaskQueries : Callable<Any?> {
    @JvmField val classId: Int
    @JvmField val queue: DownloadsQueue
    @JvmField val task: ContentDownloadTask

    override fun call(): Any? {
        when (this.classId) {
            0 -> {
                // With no active task the left side is null, so the result is true only when
                // task.key is null too.
                return this.queue.activeTask?.key == this.task.key
            }
            else -> {
                return this.task == this.queue.activeTask || this.queue.pausedTasks.contains(this.task) || this.queue.waitingTasks.contains(this.task)
            }
        }
    }

    constructor(queue: DownloadsQueue, task: ContentDownloadTask) {
        this.classId = 0
        this.queue = queue
        this.task = task
    }

    constructor(task: ContentDownloadTask, queue: DownloadsQueue) {
        this.classId = 1
        this.task = task
        this.queue = queue
    }
}
