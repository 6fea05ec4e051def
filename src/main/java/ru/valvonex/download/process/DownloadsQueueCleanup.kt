/*
 * Clears one cancelled task from keyToTask, from pausedTasks and from the active slot. The
 * progress notification is cancelled only if the task was paused. It leaves waitingTasks alone and
 * does not start the next task; the cancel path does both itself.
 */
package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask

internal class DownloadsQueueCleanup(private val downloadsQueue: DownloadsQueue) : (ContentDownloadTask) -> Unit {
    override fun invoke(task: ContentDownloadTask) {
        downloadsQueue.keyToTask.remove(task.offlineFile.key)
        if (downloadsQueue.pausedTasks.remove(task)) {
            downloadsQueue.notifications.cancelProgress()
        }
        if (task == downloadsQueue.activeTask) {
            downloadsQueue.activeTask = null
        }
    }
}
