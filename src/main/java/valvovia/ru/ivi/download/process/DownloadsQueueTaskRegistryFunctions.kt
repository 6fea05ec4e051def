/*
 * A function object with two roles chosen by classId: 0 looks up a task by key, and any other
 * value unregisters a task from the queue. The argument is cast without a check, so an argument of
 * the wrong type throws ClassCastException.
 */
package valvovia.ru.ivi.download.process

import kotlin.Unit

import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class DownloadsQueueTaskRegistryFunctions : (Any?) -> Any? {
    @JvmField val classId: Int
    @JvmField val queue: DownloadsQueue

    override fun invoke(obj: Any?): Any? {
        when (this.classId) {
            0 -> {
                return this.queue.keyToTask[obj as String]
            }
            else -> {
                val contentDownloadTask = obj as ContentDownloadTask
                this.queue.keyToTask.remove(contentDownloadTask.offlineFile.key)
                // The progress notification is cancelled only when the task was in pausedTasks,
                // because remove returns true only in that case.
                if (this.queue.pausedTasks.remove(contentDownloadTask)) {
                    val downloadNotificationCenter: DownloadNotificationCenter = this.queue.notifications
                    downloadNotificationCenter.cancelProgress()
                }
                if (contentDownloadTask == this.queue.activeTask) {
                    // Clearing activeTask leaves the queue with no running task; nothing here
                    // starts the next one.
                    this.queue.activeTask = null
                }
                return Unit
            }
        }
    }

    constructor(queue: DownloadsQueue, classId: Int) {
        this.classId = classId
        this.queue = queue
    }
}
