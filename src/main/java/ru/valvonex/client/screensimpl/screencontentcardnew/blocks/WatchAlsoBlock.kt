/*
 * Renders a "watch also" block in one of two forms, chosen by state.isAudio: an audio collection
 * row or a fixed-column poster grid. Both forms get the screen from LocalScreen and send it
 * WatchAlsoItemClickEvent on clicks and WatchAlsoItemsVisibleEvent with a range of visible
 * indices. The audio form leaves visibility tracking to SubscribeToVisibleItems on its own row
 * state. The grid form gathers visible indices into a snapshot set from per-item callbacks, then a
 * flow reports that set as a debounced min..max range, passed through waitForScroll on the outer
 * list state. The grid trims the last partial row and caps its height at a computed maximum.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.EaseInOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.screencontentcardnew.event.WatchAlsoItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.WatchAlsoItemsVisibleEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState
import ru.valvonex.reusablecomponents.collection.AudioCollectionBlock
import ru.valvonex.reusablecomponents.collection.CollectionItem
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.waitForScroll

/**
 * Picks the layout by state.isAudio. Only the grid form gets the horizontal padding and the test
 * tag; the audio form does not use listState or horizontalPadding.
 */
@Composable
fun WatchAlsoBlock(
    state: NewWatchAlsoBlockState,
    onStartStopState: State<OnStartStopScreenState>,
    listState: LazyListState,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current

    if (state.isAudio)
        WatchAlsoBlockAudio(
            state = state,
            onStartStopState = onStartStopState,
            modifier = modifier,
        )
    else
        WatchAlsoBlockDefault(
            state = state,
            onStartStopState = onStartStopState,
            listState = listState,
            horizontalPadding = horizontalPadding,
            modifier = modifier.padding(horizontal = horizontalPadding)
                .testTag(screen.format("WatchAlsoBlock"))
        )
}

@Composable
private fun WatchAlsoBlockAudio(
    state: NewWatchAlsoBlockState,
    onStartStopState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current
    val listState = rememberLazyListState()
    // Set by the onVisibilityChanged callback on the audio block. Visibility reporting is enabled
    // only once this is true and loading has finished.
    val isContentInsterted = remember { mutableStateOf(false) }
    val isScreenVisible = isContentInsterted.value && !state.isLoading
    // rowPos only keys the subscription; this block has one list.
    SubscribeToVisibleItems(
        isVisible = isScreenVisible,
        lazyListState = listState,
        rowPos = 0,
        startState = onStartStopState,
        rocketRecomposeKey = state.recomposeKey,
        onItemsVisible = { range -> screen.event(WatchAlsoItemsVisibleEvent(range)) },
    )
    // Shows two slots per row at 512dp width or more, otherwise one. stubsModifier gets the bare
    // modifier without the visibility callback.
    AudioCollectionBlock(
        title = state.title,
        items = ImmutableArray(state.states),
        showStubs = state.isLoading,
        slotsInRow = if (screenWidthDp() >= 512.dp) 2 else 1,
        modifier = modifier
            .onVisibilityChanged { isContentInsterted.value = it },
        stubsModifier = modifier,
        // An item click goes out as the WatchAlsoItemClickEvent the block's interactor collects.
        onClickItem = { index -> screen.event(WatchAlsoItemClickEvent(index)) },
        accessibilityDescription = "WatchAlsoBlock",
        lazyRowState = listState,
    )
}

@OptIn(FlowPreview::class)
@Composable
private fun WatchAlsoBlockDefault(
    state: NewWatchAlsoBlockState,
    onStartStopState: State<OnStartStopScreenState>,
    listState: LazyListState,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier
) {
    val screen = LocalScreen.current
    val screenWidth = screenWidthDp()
    // Column count follows screen width. For example, 600dp gives 4 columns and 400dp gives 3.
    val numColumns = when {
        screenWidth >= 880.dp -> 5
        screenWidth >= 512.dp -> 4
        else -> 3
    }
    val size = state.states.size
    // Drops the trailing partial row. With 11 items and 4 columns, 11 - 11 % 4 = 8 items are
    // shown.
    val maxSize = size - size % numColumns

    // The poster aspect ratio depends on screen width, and both the stubs and the items use it.
    val itemAspectRatio = DsSlimPosterBlock.Type.Poster.posterType.byWidth(screenWidth).aspectRatio
    val itemSpacing = 8.dp
    val gridWidth = screenWidth - horizontalPadding * 2
    // While loading, exactly one row of stubs is counted, which matches the stubs emitted below.
    val actualItemsCount = if (state.isLoading) numColumns else state.states.size
    // Despite its name, this is the number of rows, computed as a rounded-up division. It uses the
    // untrimmed size, so 11 items in 4 columns count 3 rows even though only 2 are drawn.
    val columnsCount: Int = actualItemsCount / numColumns + if (actualItemsCount % numColumns == 0) 0 else 1
    //calculate max grid height
    val gridHeight =
        itemSpacing * (columnsCount - 1) + gridWidth.minus(itemSpacing * (numColumns - 1)).div(numColumns).div(itemAspectRatio).times(columnsCount)
    // Worked example: width 360dp and padding 16dp give gridWidth 328dp. With 3 columns and 8dp
    // spacing, each item is (328 - 16) / 3 = 104dp wide. Each row is 104 / aspectRatio tall, and
    // the rows are separated by 8dp spacing.
    Column(modifier = modifier) {
        BlockTitle(
            title = state.title,
            contentDescription = screen.format("WatchAlsoTitle"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .padding(bottom = 20.dp),
        )

        // Holds the indices of items that are currently visible. The item callbacks write to it,
        // and the LaunchedEffect below reads it through snapshotFlow.
        val visibleItems: MutableSet<Int> = remember { mutableStateSetOf() }
        val gridState = rememberLazyGridState()
        // heightIn caps the grid's height with gridHeight, because the grid sits inside an outer
        // scrolling list. animateContentSize smooths the change in height when the stub row gives
        // way to the real rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(numColumns),
            modifier = Modifier
                .recomposeTrafficLight()
                .heightIn(max = gridHeight)
                .animateContentSize(
                    animationSpec = tweenIfSupported<IntSize>(
                        durationMillis = 300,
                        easing = EaseInOut,
                    )
                ),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            if (state.isLoading) {
                repeat(numColumns) {
                    item {
                        DsKitStub(
                            "",
                            aspectRatio = itemAspectRatio,
                            roundingMode = DsStub.RoundingMode.Poster.Narrow,
                        )
                    }
                }
            } else {
                itemsIndexed(state.states.take(maxSize)) { index, item ->
                    Box(contentAlignment = Alignment.TopStart) {
                        // An item without an image URL is drawn as a stub and never enters
                        // visibleItems.
                        val poster = item.imageUrl
                        if (!poster.isNullOrEmpty()) {
                            // Remembered per index, so the same callback is kept across
                            // recompositions. It adds the index to the shared set when the item
                            // becomes visible and removes it when the item is hidden.
                            val onItemVisible: (Boolean) -> Unit = remember(index) {
                                { isVisible ->
                                    if (isVisible) {
                                        visibleItems.add(index)
                                    } else {
                                        visibleItems.remove(index)
                                    }
                                }
                            }
                            // The Int passed to the callback is ignored. The event carries the
                            // item's position in the grid.
                            val onClick: (Int) -> Unit = remember(screen, index) {
                                { _ -> screen.event(WatchAlsoItemClickEvent(index)) }
                            }
                            // Forwards the content id and view properties that CollectionItem
                            // supplies to a CollectionItemLongClickEvent.
                            val onLongClick: (Int, ComposeViewProperties) -> Unit = remember(screen) {
                                { contentId, properties ->
                                    screen.event(CollectionItemLongClickEvent(contentId, properties))
                                }
                            }
                            CollectionItem(
                                state = item,
                                pos = index,
                                imageUrl = poster,
                                aspectRatio = itemAspectRatio,
                                onClick = onClick,
                                onLongClick = onLongClick,
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .onVisibilityChangedByThreshold(10, onItemVisible)
                                    .testTag(screen.format("WatchAlsoItem_$index")),
                                screenWidth = screenWidth
                            )
                        } else {
                            DsKitStub(
                                "",
                                aspectRatio = itemAspectRatio,
                                roundingMode = DsStub.RoundingMode.Poster.Narrow,
                            )
                        }
                    }
                }
            }
        }
        // Keyed on countStart, so the collection restarts whenever that counter changes.
        LaunchedEffect(onStartStopState.value.countStart) {//for trigger
            // Copying the set with toSet gives each emission its own snapshot value to compare.
            // The conflated buffer keeps only the latest value. The debounce emits a set only
            // after it has stayed unchanged for 2 seconds, and distinctUntilChanged drops repeats
            // of the same set.
            snapshotFlow { visibleItems.toSet() }
                .buffer(Channel.CONFLATED)
                .waitForScroll(listState)
                .debounce(2.seconds)
                .distinctUntilChanged()
                .collect { items ->
                    val sorted = items.sorted()
                    // Reports the span from the lowest to the highest visible index. For example,
                    // {5, 3, 4} gives 3..5. An empty set sends nothing.
                    if (sorted.isNotEmpty()) screen.event(WatchAlsoItemsVisibleEvent(sorted.first()..sorted.last()))
                }
        }
    }
}
