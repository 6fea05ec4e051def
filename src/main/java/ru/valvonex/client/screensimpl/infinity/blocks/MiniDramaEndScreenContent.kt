/*
 * Renders the mini drama end screen over all available space. It forwards the block id, item
 * index, row position and state to EndScreen.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState
import ru.valvonex.uikit.compose.testTag

@Composable
internal fun MiniDramaEndScreenContent(
    screen: ScreenLocals,
    blockId: Int,
    itemIndex: Int,
    rowPos: Int,
    state: InfinityMiniDramaItemState,
) {
    EndScreen(
        blockId = blockId,
        itemIndex = itemIndex,
        rowPos = rowPos,
        state = state,
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxSize()
            .testTag(screen.format("MiniDramaEndScreen")),
    )
}
