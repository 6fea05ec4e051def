/*
 * Renders an audio collection block as a horizontal row. It shows placeholder stubs while the
 * block state reports loading, and otherwise shows the titled item row with its watch-all
 * controls, crossfading between the two. The block parameters, grid and screen come from
 * composition locals. Item clicks, watch-all clicks and visible ranges are sent to the screen as
 * events tagged with the block id and row position. Visible-item reporting depends on whether the
 * row itself is on screen, which the row's visibility modifier writes into shared state.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.audio.HydraItemClick
import ru.valvonex.client.screensimpl.audio.HydraItemsVisibleEvent
import ru.valvonex.client.screensimpl.audio.HydraTotalClick
import ru.valvonex.client.screensimpl.audio.LocalAudioBlockParams
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.audio.HydraBlockState
import ru.valvonex.reusablecomponents.collection.AudioCollectionStubs
import ru.valvonex.reusablecomponents.collection.AudioCollectionVisible
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged

/**
 * The given modifier goes to the crossfade container, so it wraps both the stub layout and the
 * loaded layout.
 */
@Composable
fun HydraBlock(
    blockState: HydraBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    val params = LocalAudioBlockParams.current
    val grid = LocalGrid.current
    val screen = LocalScreen.current
    // This state is remembered outside the crossfade, so it survives switches between stubs and
    // content. The same instance drives the row's scrolling and the visible-range tracking.
    val listState = rememberLazyListState()
    // Only non-tablet layouts get extra horizontal padding for the header
    val headerHorizontalPadding = if (isTabletMode()) 0.dp else 12.dp
    // The transition is keyed only on the loading flag, so new items that arrive without a loading
    // change update in place without a crossfade.
    CrossfadeIfSupported(targetState = blockState.isLoading, modifier = modifier) { isLoading ->
        if (isLoading) {
            // Stubs get the same column span, grid and padding as the loaded row, so the
            // placeholders take up matching space.
            AudioCollectionStubs(
                slotsInRow = params.itemColumnSpan,
                grid = grid,
                startPaddingOffset = headerHorizontalPadding
            )
        } else {
            // This flag is remembered inside the loaded branch, so it starts false each time the
            // content re-enters composition. It stays false until the row's visibility callback
            // sets it.
            val areHeaderItemsVisible = remember { mutableStateOf(false) }
            // The visible-range callback is remembered against screen and params, so a new lambda
            // is built only when either of them changes.
            SubscribeToVisibleItems(
                isVisible = areHeaderItemsVisible.value,
                lazyListState = listState,
                rowPos = params.rowPos,
                startState = startState,
                onItemsVisible = remember(screen, params) {
                    { range: IntRange ->
                        screen.event(HydraItemsVisibleEvent(params.blockId, range, params.rowPos))
                    }
                },
            )
            // The "watch all" callbacks send the same click event, with true for the title arrow
            // and false for the watch-all tile.
            AudioCollectionVisible(
                title = blockState.title,
                items = ImmutableArray(blockState.items),
                lazyRowState = listState,
                onItemClick = remember(screen, params) {
                    { index: Int ->
                        screen.event(HydraItemClick(params.blockId, params.rowPos, index))
                    }
                },
                slotsInRow = params.itemColumnSpan,
                grid = grid,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .onVisibilityChanged { isVisible: Boolean ->
                        areHeaderItemsVisible.value = isVisible
                    },
                watchAllTitle = blockState.watchAllTitle,
                startPaddingOffset = headerHorizontalPadding,
                onClickShowAll = {
                    screen.event(
                        HydraTotalClick(params.blockId, params.rowPos, true)
                    )
                },
                watchAllClick = {
                    screen.event(
                        HydraTotalClick(params.blockId, params.rowPos, false)
                    )
                },
            )
        }
    }
}
