/*
 * Bundles everything one block's avatar row needs into a composable function object: its items,
 * its block index, the loading and scroll flags, the horizontal list state and the item spacing.
 * When invoked, it forwards each value unchanged to the screen's BlockAvatars method.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.uikit.compose.ImmutableArray

internal class BlockAvatarsContent(
    val screen: ChooseAvatarComposeScreen,
    val avatars: ImmutableArray<SectionItemScreenState>,
    val blockIdx: Int,
    val isLoading: Boolean,
    val enableBlockScroll: Boolean,
    val horizontalListState: LazyListState,
    val marginBetweenItems: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.BlockAvatars(
            avatars = avatars,
            blockIdx = blockIdx,
            isLoading = isLoading,
            enableBlockScroll = enableBlockScroll,
            horizontalListState = horizontalListState,
            marginBetweenItems = marginBetweenItems,
        )
    }
}
