/*
 * Applies one change to a DownloadsQueue for a single task, wrapped as a Runnable so it can be
 * posted to whatever executor runs queue work. The queue and the task are fixed at construction,
 * so each instance always acts on the same pair. classId picks between addInner and removeInner.
 */
package valvovia.ru.ivi.download.process

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class DownloadsQueueTaskActions : Runnable {
    @JvmField val classId: Int
    @JvmField val queue: DownloadsQueue
    @JvmField val task: ContentDownloadTask

    override fun run() {
        // Id 0 re-adds the task with the flag set to true. Every other id removes the task.
        when (this.classId) {
            0 -> {
                this.queue.addInner(this.task, true)
            }
            1 -> {
                this.queue.removeInner(this.task)
            }
            else -> {
                this.queue.removeInner(this.task)
            }
        }
    }

    constructor(queue: DownloadsQueue, task: ContentDownloadTask, classId: Int) {
        this.classId = classId
        this.queue = queue
        this.task = task
    }
}
