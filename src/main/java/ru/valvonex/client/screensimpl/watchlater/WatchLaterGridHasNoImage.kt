/*
 * Grid predicate that is true when the item at the index has a null or empty imageUrl. An index
 * outside the array throws.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.uikit.compose.ImmutableArray

internal class WatchLaterGridHasNoImage(
    private val watchLaterItems: ImmutableArray<WatchLaterItemState>,
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean = watchLaterItems.array[index].imageUrl.isNullOrEmpty()
}
