/*
 * Error hook that empties the controller's whole queue of locally removed ids, not only the id
 * whose removal failed.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.functions.Consumer

internal class WatchLaterClearOnError(private val controller: WatchLaterController) : Consumer<Any> {
    override fun accept(t: Any) {
        controller.mLocalRemovedIds.clear()
    }
}
