package valvovia.ru.ivi.download.process

import java.util.ArrayList

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.utils.Assert

class `DownloadsQueue$$ExternalSyntheticLambda1` : Runnable {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: ArrayList<ContentDownloadTask>
    @JvmField val `f$1`: DownloadsQueue

    override fun run() {
        when (this.`$r8$classId`) {
            0 -> {
                // Tasks are added one at a time. The change event fires only for tasks addInner
                // accepts, so an empty list fires nothing.
                val it = this.`f$0`.iterator()
                while (it.hasNext()) {
                    val contentDownloadTask = it.next()
                    if (this.`f$1`.addInner(contentDownloadTask, false)) {
                        this.`f$1`.fireQueueChanged()
                    }
                }
            }
            else -> {
                val it = this.`f$0`.iterator()
                while (it.hasNext()) {
                    val contentDownloadTask = it.next()
                    // Tasks that are already paused are skipped, so running this twice with the
                    // same list adds no duplicates to pausedTasks.
                    if (!this.`f$1`.pausedTasks.contains(contentDownloadTask)) {
                        // The key is registered first, so key lookups still find the task while it
                        // is paused.
                        this.`f$1`.keyToTask.put(contentDownloadTask.offlineFile.key, contentDownloadTask)
                        Assert.assertFalse("waitingTasks shouldn't contain downloadTask during pausing",
                                this.`f$1`.waitingTasks.contains(contentDownloadTask))
                        Assert.assertFalse("activeTask shouldn't be equal to downloadTask during pausing",
                                this.`f$1`.activeTask == contentDownloadTask)
                        this.`f$1`.pausedTasks.add(contentDownloadTask)
                    }
                }
            }
        }
    }

    constructor(arrayList: ArrayList<ContentDownloadTask>, downloadsQueue: DownloadsQueue, i: Int) {
        this.`$r8$classId` = i
        this.`f$0` = arrayList
        this.`f$1` = downloadsQueue
    }
}
