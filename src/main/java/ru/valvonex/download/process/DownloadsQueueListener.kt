package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask

fun interface DownloadsQueueListener {
    /**
     * The queue changed: the active task (if any), then the waiting and the paused tasks, as
     * DownloadsQueue.fireQueueChanged copies them.
     */
    fun onQueueChange(
        activeTask: ContentDownloadTask?,
        waitingTasks: ArrayList<ContentDownloadTask>,
        pausedTasks: ArrayList<ContentDownloadTask>,
    )
}
