/*
 * Marks this item as the swiped one by writing its id into the shared MutableIntState, then
 * reports its grid position. The state is written first, so the callback already sees the new id.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.runtime.MutableIntState

internal class WatchLaterGridSwipeVisible(
    private val swipeableItemId: MutableIntState,
    private val id: Int,
    private val onSwipeVisibleEvent: (Int) -> Unit,
    private val pos: Int,
) : () -> Unit {

    override fun invoke() {
        swipeableItemId.intValue = id
        onSwipeVisibleEvent(pos)
    }

}
