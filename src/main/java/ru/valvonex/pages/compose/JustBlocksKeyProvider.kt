package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.ImmutableArray

// Item key for the block at an index; falls back to an index-based key
// when the block has no recompose key.

internal class JustBlocksKeyProvider(
    private val blocks: ImmutableArray<BlockState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The fallback key includes the index, so blocks without keys stay distinct. For example,
        // index 3 gives "no block key grid 3".
        return blocks.array[index].recomposeKey
            ?: "no block key grid $index"
    }
}
