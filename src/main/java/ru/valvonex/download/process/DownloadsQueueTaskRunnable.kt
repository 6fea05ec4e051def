/*
 * Runs one queue operation on one task. Id 1 adds it through addInner with notification. Id 0 and
 * every other id remove it, which starts the next task when the active slot is freed.
 */
package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask

class DownloadsQueueTaskRunnable(
    private val queue: DownloadsQueue,
    private val task: ContentDownloadTask,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> queue.removeInner(task)
            1 -> queue.addInner(task, true)
            else -> queue.removeInner(task)
        }
    }
}
