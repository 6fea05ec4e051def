package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.BlockState

internal class BlockItemCountLambda(blocks: Array<BlockState>?) : (Int) -> Int {

    private val blocks = blocks

    // Last item index of the block, or 0 when the block or its items are missing
    override fun invoke(blockIndex: Int): Int {
        // Example: a block with 5 items gives 4, and an index out of range gives 0.
        return blocks?.getOrNull(blockIndex)?.items?.size?.minus(1) ?: 0
    }
}
