package valvovia.ru.ivi.download.process

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.Unit

import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.download.task.ContentDownloadTask

class `DownloadsQueue$$ExternalSyntheticLambda2` : Callable<Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: DownloadsQueue

    override fun call(): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                this.`f$0`.fireQueueChanged()
                // Returns Unit so these actions fit the same Callable shape as the list query.
                return Unit
            }
            1 -> {
                this.`f$0`.pauseAllInner()
                return Unit
            }
            else -> {
                // Builds a new list of every task in keyToTask that is not paused. Changing the
                // list does not touch the map.
                val iterable = this.`f$0`.keyToTask.values
                val list = ArrayList<ContentDownloadTask>()
                for (task in iterable) {
                    if (!this.`f$0`.pausedTasks.contains(task)) {
                        list.add(task)
                    }
                }
                return list
            }
        }
    }

    constructor(downloadsQueue: DownloadsQueue, i: Int) {
        this.`$r8$classId` = i
        this.`f$0` = downloadsQueue
    }
}
