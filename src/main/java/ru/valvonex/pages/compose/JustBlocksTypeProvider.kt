package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.ImmutableArray

// Item content type for the block at an index: its view type.

internal class JustBlocksTypeProvider(
    private val blocks: ImmutableArray<BlockState>,
) : (Int) -> Any? {
    /**
     * Blocks with the same view type share a content type. The index must be within `blocks`.
     */
    override fun invoke(index: Int): Any? = blocks.array[index].viewType
}
