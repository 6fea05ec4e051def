package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composable

@Composable
internal fun MiniDramaBadgeContent(
    blockId: Int,
    rowPos: Int,
) {
    // The third positional argument to Badge is always null here.
    Badge(blockId = blockId, rowPos = rowPos, null)
}
