/*
 * Holds one block's state, its position among the blocks and the spacing between its avatars. When
 * invoked as a composable, it draws that block through the screen's HorizontalAvatarBlock method.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.BlockState

private class HorizontalAvatarBlockContent(
    private val screen: ChooseAvatarComposeScreen,
    private val block: BlockState,
    private val blockIdx: Int,
    private val marginBetweenItems: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.HorizontalAvatarBlock(
            block = block,
            blockIdx = blockIdx,
            marginBetweenItems = marginBetweenItems,
        )
    }
}
