/*
 * Drains rocket send actions from a persisted task list. For each cacheable action with data, the
 * JSON "details" array is replayed into the Rocket as an internal event. Every RocketSendAction,
 * cacheable or not, is then deleted from storage and dropped from the collection. Tasks of other
 * types pass through untouched.
 */
package ru.valvonex.appcore.filters

import org.json.JSONObject
import ru.valvonex.modelrepository.RocketSendAction
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.persisttask.ITaskFilter
import ru.valvonex.tools.persisttask.PersistTask
import ru.valvonex.tools.persisttask.PersistTaskStorage

public class RocketCacheableFilter(public val rocket: Rocket) : ITaskFilter {
    override fun filter(storage: PersistTaskStorage, tasks: MutableCollection<PersistTask>) {
        val it = tasks.iterator()
        while (it.hasNext()) {
            val task = it.next() as PersistTask
            if (task is RocketSendAction) {
                val rocketSendAction = task
                if (rocketSendAction.cacheable) {
                    val data = rocketSendAction.data
                    if (data != null) {
                        try {
                            // A malformed payload or a missing key throws here, the exception is
                            // swallowed and the event is skipped, but the task is still removed
                            // below.
                            val jsonObjectData = JSONObject(data).getJSONArray("details")
                            val details = RocketBaseEvent.Details()
                            for (i in 0 until jsonObjectData.length()) {
                                val jsonObjectDetail = jsonObjectData.getJSONObject(i)
                                val name: String? = jsonObjectDetail.get("name") as? String
                                details.put(jsonObjectDetail.get("value"), name)
                            }
                            rocket.internalEvent(details)
                        } catch (e: Exception) {
                        }
                    }
                }
                storage.deletePersistTask(task)
                // Removing through the iterator keeps the loop valid, whereas a direct remove on a
                // standard JDK collection would make the iterator throw.
                it.remove()
            }
        }
    }
}
