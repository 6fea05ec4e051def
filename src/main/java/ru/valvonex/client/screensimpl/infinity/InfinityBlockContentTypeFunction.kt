/*
 * Maps a list index to the viewType of the block at that index in blocks. That view type is
 * returned as the item's content type.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.ImmutableArray

internal class InfinityBlockContentTypeFunction(
    private val blocks: ImmutableArray<InfinityBlockState>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return blocks.array[index].viewType
    }
}
