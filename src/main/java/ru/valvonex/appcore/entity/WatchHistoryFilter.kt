/*
 * Drops watch-history items whose id is in the controller's locally removed ids, so removals still
 * in flight stay hidden from every fetched page.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.utils.ArrayUtils

internal class WatchHistoryFilter(
    private val controller: WatchHistoryController
) : Function<Any, Array<WatchHistoryContent>> {
    override fun apply(o: Any): Array<WatchHistoryContent> {
        var result = o as Array<WatchHistoryContent>
        // An empty page or an empty id queue is returned as it is; otherwise, for example, ids {5}
        // on items 3, 5, 7 leave 3, 7.
        if (result.isNotEmpty()) {
            if (controller.mLocalRemovedIds.isNotEmpty()) {
                // A null result from filter becomes an empty array, so callers never receive null.
                result = ArrayUtils.filter(result) { element ->
                    !controller.mLocalRemovedIds.contains(element.id)
                } ?: emptyArray()
            }
        }
        return result
    }
}
