/*
 * Applies a list of tasks to the queue in bulk, with classId choosing the case. Case 0 hands each
 * task to addInner with false, and any other value registers each task as paused. The list is only
 * read, never changed.
 */
package valvovia.ru.ivi.download.process

import java.util.ArrayList

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.utils.Assert

class DownloadsQueueTaskListActions : Runnable {
    @JvmField val classId: Int
    @JvmField val tasks: ArrayList<ContentDownloadTask>
    @JvmField val queue: DownloadsQueue

    override fun run() {
        when (this.classId) {
            0 -> {
                val it = this.tasks.iterator()
                while (it.hasNext()) {
                    val contentDownloadTask = it.next()
                    // A queue-changed event fires once for each task that addInner accepts, so
                    // three accepted tasks fire three events.
                    if (this.queue.addInner(contentDownloadTask, false)) {
                        this.queue.fireQueueChanged()
                    }
                }
            }
            else -> {
                val it = this.tasks.iterator()
                while (it.hasNext()) {
                    val contentDownloadTask = it.next()
                    // Tasks already in pausedTasks are skipped, so a duplicate in the list, or a
                    // repeated call, does not add a task twice.
                    if (!this.queue.pausedTasks.contains(contentDownloadTask)) {
                        // The key is registered before the task joins pausedTasks, and it replaces
                        // any earlier task stored under the same key.
                        this.queue.keyToTask.put(contentDownloadTask.offlineFile.key, contentDownloadTask)
                        // Precondition: a task being stored as paused must be neither waiting nor
                        // active.
                        Assert.assertFalse("waitingTasks shouldn't contain downloadTask during pausing",
                                this.queue.waitingTasks.contains(contentDownloadTask))
                        Assert.assertFalse("activeTask shouldn't be equal to downloadTask during pausing",
                                this.queue.activeTask == contentDownloadTask)
                        this.queue.pausedTasks.add(contentDownloadTask)
                    }
                }
            }
        }
    }

    constructor(tasks: ArrayList<ContentDownloadTask>, queue: DownloadsQueue, classId: Int) {
        this.classId = classId
        this.tasks = tasks
        this.queue = queue
    }
}
