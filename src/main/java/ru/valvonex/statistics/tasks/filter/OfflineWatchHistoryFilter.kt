/*
 * Goes over the pending task collection and removes every watch-history task it drops or folds
 * from both storage and the collection, then saves each merged task back to storage.
 */
package ru.valvonex.statistics.tasks.filter

import ru.valvonex.models.WatchHistoryOffline
import ru.valvonex.statistics.tasks.OfflineWatchHistoryAction
import ru.valvonex.tools.persisttask.ITaskFilter
import ru.valvonex.tools.persisttask.PersistTask
import ru.valvonex.tools.persisttask.PersistTaskStorage
import ru.valvonex.utils.ArrayUtils

/* Task filter for offline watch history tasks
* Drops tasks without session or history and combines tasks with the same session id and app version
* */
class OfflineWatchHistoryFilter : ITaskFilter {
    override fun filter(storage: PersistTaskStorage, tasks: MutableCollection<PersistTask>) {
        val toRemove = ArrayList<OfflineWatchHistoryAction>()
        tasks.asSequence()
            .filterIsInstance<OfflineWatchHistoryAction>()
            .filter {
                // Invalid tasks are queued in toRemove here, as a side effect of filtering, so
                // they are deleted later even though they never reach grouping.
                if (it.session == null || it.history == null) {
                    toRemove.add(it)
                    return@filter false
                }
                true
            }
            .groupBy { it.session to it.appVersion }
            .values
            .filter { it.size > 1 }
            .map { tasks ->
                tasks.reduce { acc, task ->
                    toRemove.add(task)
                    // The first task of a group is the accumulator and survives; every later task
                    // is queued for removal and its history appended, so tasks with 2, 1 and 4
                    // entries leave one task with 7.
                    return@reduce acc.apply {
                        history = ArrayUtils.concat(history, task.history?.copyOf()) as Array<WatchHistoryOffline>
                    }
                }
            }
            .toList()
            .also { newTasks ->
                toRemove.forEach {
                    storage.deletePersistTask(it)
                }
                tasks.removeAll(toRemove)
                // Only merged tasks are saved again; groups with a single task are left as they
                // were.
                newTasks.forEach(storage::savePersistTask)
            }
    }
}
