/*
 * Draws an audio collection row that cross-fades from placeholder stubs to the loaded row as the
 * block state stops loading, and turns scrolling and taps into screen events. Block id, row
 * position and column span come from LocalAudioBlockParams, and the grid and event sink come from
 * composition locals. Every event fired here is tagged with the same block id and row position.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.audio.LocalAudioBlockParams
import ru.valvonex.client.screensimpl.audio.AudioCollectionItemClick
import ru.valvonex.client.screensimpl.audio.AudioCollectionItemsVisibleEvent
import ru.valvonex.client.screensimpl.audio.AudioCollectionTotalClick
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.audio.AudioCollectionBlockState
import ru.valvonex.reusablecomponents.collection.AudioCollectionStubs
import ru.valvonex.reusablecomponents.collection.AudioCollectionVisible
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged

@Composable
fun AudioCollectionBlock(
    state: AudioCollectionBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    val params = LocalAudioBlockParams.current
    val grid = LocalGrid.current
    val screen = LocalScreen.current
    // This is created outside the crossfade so that SubscribeToVisibleItems and the loaded row
    // share one list state.
    val listState = rememberLazyListState()

    // The same offset goes to the stubs and to the loaded row, so both start at the same inset: 0
    // dp on tablets, 12 dp otherwise.
    val paddingHorizontal = if (isTabletMode()) 0.dp else 12.dp

    CrossfadeIfSupported(
        targetState = state.isLoading,
        modifier = modifier,
    ) { loading ->
        if (loading) {
            AudioCollectionStubs(
                slotsInRow = params.itemColumnSpan,
                grid = grid,
                startPaddingOffset = paddingHorizontal,
            )
        } else {
            // The visibility modifier on the row sets this flag, and the flag gates
            // SubscribeToVisibleItems.
            var collectionVisible by remember { mutableStateOf(false) }

            // These lambdas are keyed on screen and params, so they are rebuilt only when one of
            // those changes, and a rebuilt lambda picks up the new blockId and rowPos.
            val onItemVisible = remember(screen, params) {
                { range: IntRange ->
                    screen.fireEvent(
                        AudioCollectionItemsVisibleEvent(
                            blockId = params.blockId,
                            range = range,
                            rowPos = params.rowPos,
                        )
                    )
                }
            }

            // This reports the visible index ranges of listState as
            // AudioCollectionItemsVisibleEvent through onItemVisible.
            SubscribeToVisibleItems(
                isVisible = collectionVisible,
                lazyListState = listState,
                rowPos = params.rowPos,
                startState = startState,
                onItemsVisible = onItemVisible,
            )

            // The items array is wrapped in ImmutableArray here, and the title and watch-all text
            // are passed through from the block state.
            AudioCollectionVisible(
                title = state.title,
                items = ImmutableArray(state.items),
                lazyRowState = listState,
                onItemClick = remember(screen, params) {
                    { index: Int ->
                        screen.fireEvent(
                            AudioCollectionItemClick(
                                blockId = params.blockId,
                                rowPos = params.rowPos,
                                index = index,
                            )
                        )
                    }
                },
                slotsInRow = params.itemColumnSpan,
                grid = grid,
                modifier = Modifier.recomposeTrafficLight()
                    .onVisibilityChanged { collectionVisible = it }
                ,
                watchAllTitle = state.watchAllTitle,
                startPaddingOffset = paddingHorizontal,
                // The title arrow and the watch-all tile both open the whole collection.
                onClickShowAll = remember(screen, params) {
                    {
                        // The third argument records the source of the click: true means the title
                        // arrow.
                        screen.fireEvent(AudioCollectionTotalClick(params.blockId, params.rowPos, true))
                    }
                },
                watchAllClick = remember(screen, params) {
                    {
                        // Here the third argument is false, which marks the click as coming from
                        // the watch-all tile.
                        screen.fireEvent(AudioCollectionTotalClick(params.blockId, params.rowPos, false))
                    }
                },
            )
        }
    }
}
