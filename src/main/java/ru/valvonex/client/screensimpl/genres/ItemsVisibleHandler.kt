/*
 * Reports the list's visible item range to GenresScreen as an ItemsVisibleScreenEvent. Then it
 * resets a flag on the current items state.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.models.screen.state.CollectionScreenItemsState

internal class ItemsVisibleHandler(
    private val screen: GenresScreen,
    private val items: State<CollectionScreenItemsState>,
) : Function2<Int, Int, Unit> {
    override fun invoke(firstVisibleItemIndex: Int, lastVisibleItemIndex: Int) {
        screen.fireEvent(
            ItemsVisibleScreenEvent(
                fromPosition = firstVisibleItemIndex,
                toPosition = lastVisibleItemIndex,
            )
        )
        // The flag is cleared only after the event is fired, so it stays true until one visible
        // range has been reported.
        items.value.changedAfterFilterAndSorting = false
    }
}
