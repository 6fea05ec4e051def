/*
 * Maps a favourites response to a result of the same type whose array is never null and leaves out
 * ids held in the controller's locally removed queue.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.UserlistContent

internal class WatchLaterQueueFilter(private val controller: WatchLaterController) :
    Function<Any, RequestResult<Array<UserlistContent>?>> {
    override fun apply(o: Any): RequestResult<Array<UserlistContent>?> {
        val result: RequestResult<Array<UserlistContent>?> = o as RequestResult<Array<UserlistContent>?>
        var userLists = result.get()
        // An Error result or a null payload becomes an empty array, which getSameTypeRequestResult
        // still wraps below.
        if (result is ru.valvonex.mapi.result.error.Error || userLists == null) userLists = emptyArray()
        else if (userLists.isNotEmpty()) {
            // For example, removed ids {4} on items 2, 4, 9 give 2, 9; when no ids are held, the
            // original array is kept.
            if (controller.mLocalRemovedIds.isNotEmpty()) {
                val list = ArrayList<UserlistContent>()
                for (userListContent in userLists) {
                    if (!controller.mLocalRemovedIds.contains(userListContent.id)) {
                        list.add(userListContent)
                    }
                }
                userLists = list.toTypedArray()
            }
        }
        return Requester.getSameTypeRequestResult(result, userLists)
    }
}
