/*
 * Maps a list index to the item key: the block's recomposeKey when it is non-null, otherwise its
 * id. Setting a new recomposeKey therefore changes the item's key.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.ImmutableArray

internal class InfinityBlockKeyFunction(
    private val blocks: ImmutableArray<InfinityBlockState>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val block = blocks.array[index]
        return block.recomposeKey ?: block.id
    }
}
