/*
 * Applies a list of tasks to the queue; the callers in DownloadsQueue run it while holding the
 * queue lock. Id 0 registers each task as paused, appending it after those already paused. Any
 * other id adds each task through addInner.
 */
package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.utils.Assert

class DownloadsQueueTaskListRunnable(
    private val list: ArrayList<ContentDownloadTask>,
    private val queue: DownloadsQueue,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                list.forEach { downloadTask ->
                    queue.keyToTask[downloadTask.offlineFile.key] = downloadTask
                    Assert.assertFalse(
                        "pausedTasks shouldn't contain downloadTask during pausing",
                        queue.pausedTasks.contains(downloadTask)
                    )
                    Assert.assertFalse(
                        "waitingTasks shouldn't contain downloadTask during pausing",
                        queue.waitingTasks.contains(downloadTask)
                    )
                    Assert.assertFalse(
                        "activeTask shouldn't be equal to downloadTask during pausing",
                        queue.activeTask == downloadTask
                    )
                    queue.pausedTasks.add(downloadTask)
                }
            }
            else -> {
                for (downloadTask in list) {
                    // The first task added takes the active slot if it is free, and later ones
                    // wait. A different task under an already registered key gives false and is
                    // skipped. Listeners are notified once per task actually added.
                    val added: Boolean = queue.addInner(downloadTask, false)
                    if (added) {
                        queue.fireQueueChanged()
                    }
                }
            }
        }
    }
}
