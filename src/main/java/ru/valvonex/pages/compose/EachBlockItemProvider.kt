package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BlockState

// Supplies the block rendered by `EachBlock`.

internal class EachBlockItemProvider(
    private val block: BlockState,
) : () -> BlockState {
    /**
     * Always returns the block given at construction and never looks it up again.
     */
    override fun invoke(): BlockState = block
}
