/*
 * Renders a horizontal row of unfinished audio items, crossfading between a static placeholder and
 * the real list according to the block state's isLoading flag. The entry composable reads the
 * block params and the grid from composition locals. From them it derives the item width and the
 * tablet-dependent paddings, and it passes the same values to both branches. The visible branch
 * tracks whether its row is on screen and hands that flag, with the row's scroll state, to
 * SubscribeToVisibleItems. It fires screen events for visible index ranges and for taps on an
 * item's poster or play control, each carrying the block id, the row position and the index.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.audio.AudioUnfinishedItemClick
import ru.valvonex.client.screensimpl.audio.AudioUnfinishedVisibleItemsEvent
import ru.valvonex.client.screensimpl.audio.LocalAudioBlockParams
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockState
import ru.valvonex.reusablecomponents.UnfinishedOverlay
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged

@Composable
internal fun AudioUnfinishedBlock(
    blockState: AudioUnfinishedBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
) {
    val blockParams = LocalAudioBlockParams.current
    val grid = LocalGrid.current
    // Every card in the row gets this one width, taken from the grid for the column span in the
    // block params.
    val itemWidth = grid.widthFor(blockParams.itemColumnSpan)
    val isTabletMode = isTabletMode()
    // On phones the title gets an extra 12dp start inset on top of the grid offset, and tablets
    // get none; the gap below the title is 24dp on tablets and 16dp on phones.
    val extraHeaderPadding = if (isTabletMode) 0.dp else 12.dp
    val headerBottomPadding = if (isTabletMode) 24.dp else 16.dp

    // Both branches receive identical width, offset, gap and padding values, so the placeholder
    // occupies the same positions as the loaded content it is replaced by.
    CrossfadeIfSupported(blockState.isLoading, modifier) { isLoading ->
        if (isLoading) {
            LoadingAudioUnfinished(
                itemWidth = itemWidth,
                itemOffset = grid.offset,
                itemGap = grid.gap,
                blockPadding = extraHeaderPadding,
                titleBottomPadding = headerBottomPadding,
            )
        } else {
            VisibleAudioUnfinished(
                state = blockState,
                itemWidth = itemWidth,
                itemOffset = grid.offset,
                itemGap = grid.gap,
                blockPadding = extraHeaderPadding,
                titleBottomPadding = headerBottomPadding,
                stateOn = startState,
            )
        }
    }
}

@Composable
private fun LoadingAudioUnfinished(
    itemWidth: Dp,
    itemOffset: Dp,
    itemGap: Dp,
    blockPadding: Dp,
    titleBottomPadding: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The title stub is 240dp wide and 28dp tall on tablets, or 24dp tall on phones.
    val isTabletMode = isTabletMode()

    // Here the grid offset is applied as Column padding, while the loaded branch applies it as the
    // LazyRow's contentPadding, so the placeholder card starts at the same x as the first real
    // card.
    Column(
        modifier = modifier.padding(horizontal = itemOffset),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // takeIf with a constant false predicate always returns null, so the title stub is always
        // drawn with RoundingMode.Ardal.
        DsKitStub(
            testTag = "",
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    start = blockPadding,
                    bottom = titleBottomPadding,
                )
                .size(240.dp, if (isTabletMode) 28.dp else 24.dp),
            style = DsStub.Style.Rodi,
            roundingMode = DsStub.RoundingMode.Vila.takeIf { false } ?: DsStub.RoundingMode.Ardal,
        )

        // Non-scrollable placeholder row shown while the block is loading
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(itemGap),
            userScrollEnabled = false,
        ) {
            // A single square stub (aspectRatio 1f) of the real item width stands in for the whole
            // row, and scrolling is disabled.
            items(1) {
                DsKitStub(
                    testTag = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(itemWidth),
                    aspectRatio = 1f,
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Vila,
                )
            }
        }
    }
}

@Composable
private fun VisibleAudioUnfinished(
    state: AudioUnfinishedBlockState,
    itemWidth: Dp,
    itemOffset: Dp,
    itemGap: Dp,
    blockPadding: Dp,
    titleBottomPadding: Dp,
    stateOn: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val screen: ScreenLocals = LocalScreen.current
    val params = LocalAudioBlockParams.current
    val isTabletMode = isTabletMode()
    // The same list state drives the LazyRow below and is read by SubscribeToVisibleItems, so
    // visibility reporting follows this row's actual scroll position.
    val listState = rememberLazyListState()

    // Written only by the row's onVisibilityChanged callback and read as isVisible below; it stays
    // false until the row first reports itself visible.
    val visibilityState = remember { mutableStateOf(false) }
    val items = state.items

    // The callback is remembered with screen and params as keys, so a new lambda is created only
    // when one of them changes. Each range it receives is forwarded unchanged in an
    // AudioUnfinishedVisibleItemsEvent tagged with the block id and row position.
    SubscribeToVisibleItems(
        isVisible = visibilityState.value,
        lazyListState = listState,
        rowPos = params.rowPos,
        startState = stateOn,
        onItemsVisible = remember(screen, params) {
            { range: IntRange ->
                screen.fireEvent(
                    AudioUnfinishedVisibleItemsEvent(
                        blockId = params.blockId,
                        range = range,
                        rowPos = params.rowPos,
                    )
                )
            }
        },
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is inset by the grid offset plus the phone-only extra padding; for example, a
        // 16dp offset on a phone puts the title 28dp from the edge, while the cards start at 16dp.
        // The header's click handler does nothing.
        DsKitBlockHeader(
            title = state.blockTitle,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    horizontal = itemOffset + blockPadding,
                )
                .padding(
                    bottom = titleBottomPadding,
                ),
            sizeIn = if (isTabletMode) {
                DsBlockHeader.Size.Zylros
            } else {
                DsBlockHeader.Size.Komus
            },
            onClick = remember {
                {}
            },
        )

        // When an item's recomposeKey is null, its index is used as the key instead. The
        // visibility lambda needs no remember keys because the state object it writes to is itself
        // remembered.
        LazyRow(
            modifier = Modifier.recomposeTrafficLight().onVisibilityChanged(
                onVisibilityChanged = remember {
                    { visibilityState.value = it }
                }
            ),
            state = listState,
            contentPadding = PaddingValues(horizontal = itemOffset),
            horizontalArrangement = Arrangement.spacedBy(itemGap),
        ) {
            // Keys come from each item's recomposeKey, so it must be unique within the list, because
            // LazyRow throws on a repeated key. The keys also let item state follow an item when
            // the list is reordered.
            items(items.size, key = { items[it].recomposeKey ?: it }) { index ->
                Box(
                    modifier = Modifier.recomposeTrafficLight().width(itemWidth),
                    contentAlignment = Alignment.BottomStart,
                ) {
                    // The item is looked up by index in the list captured from the block state on
                    // this composition.
                    val item = items[index]

                    // Tapping the poster fires an AudioUnfinishedItemClick carrying the item's
                    // index. Its handler is remembered per index, so each slot keeps its own
                    // lambda until the index, screen or params change.
                    DsKitPosterUprightBlock(
                        type = DsPosterUprightBlock.Type.PersonImage.Narrow,
                        DsPosterUprightBlock.Status.Default,
                        "",
                        poster = rememberImageFetcherPainter(url = item.imageUrl.orEmpty()),
                        overlays = if (item.progress > 0) {
                            // A progress overlay is added only when progress is positive; a
                            // progress of 0 passes null, so no overlay is drawn.
                            ImmutableArray<OverlayData>(
                                ProgressOverlayData(progressValue = item.progress, style = DsProgressOverlay.Style.Brank),
                            )
                        } else {
                            null
                        },
                        onClick = remember(screen, params, index) {
                            {
                                screen.fireEvent(
                                    AudioUnfinishedItemClick(
                                        blockId = params.blockId,
                                        rowPos = params.rowPos,
                                        index = index,
                                    )
                                )
                            }
                        },
                    )
                    // Composed after the poster inside the same Box, this overlay is drawn on top
                    // and sized to the poster box by matchParentSize. Its play control fires the
                    // same AudioUnfinishedItemClick event as tapping the poster, so both paths
                    // reach one handler.
                    UnfinishedOverlay(
                        progress = item.progress,
                        title = item.title,
                        subtitle = item.subtitle,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .matchParentSize(),
                        onPlayClick = remember(screen, params, index) {
                            {
                                screen.fireEvent(
                                    AudioUnfinishedItemClick(
                                        blockId = params.blockId,
                                        rowPos = params.rowPos,
                                        index = index,
                                    )
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
