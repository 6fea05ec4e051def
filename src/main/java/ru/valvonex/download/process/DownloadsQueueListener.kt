package ru.valvonex.download.process

import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.DownloadTask

interface DownloadsQueueListener {
    /**
     * Receives the content task plus the tasks queued to pause and resume.
     */
    fun onQueueChange(contentTask: ContentDownloadTask, pendingPausingTasks: ArrayList<DownloadTask>, pendingResumingTasks: ArrayList<DownloadTask>)
}
