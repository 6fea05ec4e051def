package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composable

@Composable
internal fun MiniDramaBadgeContent(
    blockId: Int,
    rowPos: Int,
) {
    // The row position is the block's index from the root; Badge keeps its default modifier.
    Badge(blockId = blockId, indexFromRoot = rowPos)
}
