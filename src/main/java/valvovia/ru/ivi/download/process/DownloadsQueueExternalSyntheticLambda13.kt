package valvovia.ru.ivi.download.process

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class `DownloadsQueue$$ExternalSyntheticLambda13` : Runnable {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: DownloadsQueue
    @JvmField val `f$1`: ContentDownloadTask

    override fun run() {
        // Id 0 re-adds the task with the flag set to true. Every other id removes the task.
        when (this.`$r8$classId`) {
            0 -> {
                this.`f$0`.addInner(this.`f$1`, true)
            }
            1 -> {
                this.`f$0`.removeInner(this.`f$1`)
            }
            else -> {
                this.`f$0`.removeInner(this.`f$1`)
            }
        }
    }

    constructor(downloadsQueue: DownloadsQueue, contentDownloadTask: ContentDownloadTask, i: Int) {
        this.`$r8$classId` = i
        this.`f$0` = downloadsQueue
        this.`f$1` = contentDownloadTask
    }
}
