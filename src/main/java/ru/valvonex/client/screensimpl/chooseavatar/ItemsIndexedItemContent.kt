package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.BlockState

public class ItemsIndexedItemContent(
    private val items: Array<BlockState>,
    private val screen: ChooseAvatarComposeScreen,
    private val marginBetweenItems: Float,
) {
    /**
     * Draws the block at [index] as a horizontal avatar block, with [marginBetweenItems] dp
     * between its avatars. The index must lie within items, or the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val blockState = items[index]
        screen.HorizontalAvatarBlock(blockState, index, marginBetweenItems.dp)
    }
}
