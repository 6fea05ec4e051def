/*
 * Lays the avatar blocks out as a full-width vertical lazy list inside a full-size column. Padding
 * and spacing come from the screen parameters plus the padding passed in. The scroll position
 * lives in the given list state, and the rows come from BlocksLazyListContent.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

internal class ScreenLazyColumnContent(
    private val verticalListState: LazyListState,
    private val canScroll: Boolean,
    private val blocks: Array<BlockState>,
    private val screen: ChooseAvatarComposeScreen,
    private val marginBetweenItems: Float,
) {
    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The incoming top inset is added to the screen's top and bottom padding; for example,
            // 16 dp plus 24 dp gives 40 dp, so the first block starts below the inset.
            val sTopPadding =
                LocalScreenParameters.current.paddingTopBottom + paddingValue.calculateTopPadding()
            // Blocks are spaced by the top and bottom padding, and the bottom padding uses the
            // start and end value. When canScroll is false, only user gestures are blocked, not
            // scrolling through the list state.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentPadding = PaddingValues(
                    top = sTopPadding,
                    bottom = LocalScreenParameters.current.paddingStartEnd,
                ),
                verticalArrangement = Arrangement.spacedBy(
                    LocalScreenParameters.current.paddingTopBottom,
                ),
                userScrollEnabled = canScroll,
                state = verticalListState,
                content = BlocksLazyListContent(blocks, screen, marginBetweenItems),
            )
        }
    }
}
