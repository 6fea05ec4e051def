package valvovia.ru.ivi.download.process

import java.util.concurrent.Callable

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class `DownloadsQueue$$ExternalSyntheticLambda16` : Callable<Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: DownloadsQueue
    @JvmField val `f$1`: ContentDownloadTask

    override fun call(): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                // Compares keys, not instances, so any task with the same key matches. Returns
                // false when nothing is active.
                return this.`f$0`.activeTask?.key == this.`f$1`.key
            }
            else -> {
                // True when the task is active, paused or waiting.
                return this.`f$1` == this.`f$0`.activeTask || this.`f$0`.pausedTasks.contains(this.`f$1`) || this.`f$0`.waitingTasks.contains(this.`f$1`)
            }
        }
    }

    /**
     * Argument order selects the id: queue first gives 0, task first gives 1.
     */
    constructor(downloadsQueue: DownloadsQueue, contentDownloadTask: ContentDownloadTask) {
        this.`$r8$classId` = 0
        this.`f$0` = downloadsQueue
        this.`f$1` = contentDownloadTask
    }

    constructor(contentDownloadTask: ContentDownloadTask, downloadsQueue: DownloadsQueue) {
        this.`$r8$classId` = 1
        this.`f$1` = contentDownloadTask
        this.`f$0` = downloadsQueue
    }
}
