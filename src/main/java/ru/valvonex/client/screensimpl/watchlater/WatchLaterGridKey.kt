/*
 * Builds the grid item key from the index and the item's id. An index outside the array throws.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.uikit.compose.ImmutableArray

internal class WatchLaterGridKey(
    private val watchLaterItems: ImmutableArray<WatchLaterItemState>,
) : (Int) -> Any {
    override fun invoke(index: Int): String {
        // Multiplication binds first, then each part is concatenated. For index 2 and id 5 the
        // result is "WatchLaterGrid_2" + "155" + "2" = "WatchLaterGrid_21552".
        return "WatchLaterGrid_" + index + watchLaterItems.array[index].id * 31 + index
    }
}
