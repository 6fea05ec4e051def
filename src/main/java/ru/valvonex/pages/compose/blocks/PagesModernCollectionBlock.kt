/*
 * Draws a collection block as a header above a horizontally snapping row of items, and turns the
 * row's scroll position and visibility into screen events. PagesModernCollectionBlock owns the
 * LazyListState and a visibility flag and passes the list state down to Content, which renders the
 * block and fires click and long-click events. Alongside it, several effects watch that same list
 * state. They show or close the long-click guide and report when the row reaches its end, and all
 * of them send events through the screen's fireEvent.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.getEventState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItemsInstant
import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.pages.event.CloseLongClickGuideScreenEvent
import ru.valvonex.pages.event.ShowLongClickGuideScreenEvent
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader
import kotlinx.coroutines.launch

/**
 * Renders the header and the item row from the block state; every fired event carries the block
 * position, and item events also carry the item index.
 */
@Composable
fun Content(
    lazyListState: LazyListState,
    position: Int,
    state: BlockState,
) {
    val grid: DsGrid = LocalGrid.current
    val screenLocals: ScreenLocals = LocalScreen.current
    val flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start)
    // Each item is cast to CollectionItemState, so an item of another type throws; null items give
    // an empty row. The list is rebuilt only when the items reference changes.
    val items: List<CollectionItemState> = remember(state.items) {
        state.items?.map { it as CollectionItemState } ?: emptyList()
    }
    // The object is rebuilt only when state changes, and its getters read the arrow flags from
    // that captured state on each access.
    val arrowModeIn = remember(state) {
        object : DsBlockHeader.ArrowMode.BaseArrowMode() {
            override val hasArrow: Boolean
                get() = state.isArrowVisible
            override val hasTitleArrow: Boolean
                get() = state.isTitleArrowVisible
        }
    }
    // Tablet mode picks Komus and any other mode picks Barros.
    val size: DsBlockHeader.Size.BaseSize =
        if (isTabletMode()) DsBlockHeader.Size.Komus else DsBlockHeader.Size.Barros
    // Null texts are shown as empty strings, and only the first subtitle entry is used.
    DsKitBlockHeader(
        title = state.title ?: "",
        modifier = Modifier.recomposeTrafficLight().fillMaxWidth().padding(horizontal = grid.offset).testTag(screenLocals.format("header")),
        subtitle = state.subtitle?.firstOrNull() ?: "",
        overtitle = state.overTitle ?: "",
        imageUrl = state.imageUrl ?: "",
        sizeIn = size,
        arrowModeIn = arrowModeIn,
        testTag = "header",
        onClick = { screenLocals.fireEvent(BlockClickEvent(position)) },
    )
    // Snapping aligns items to the row's start; when state.enableBlockScroll is false the user
    // cannot drag the row.
    LazyRow(
        modifier = Modifier.recomposeTrafficLight().fillMaxWidth().testTag(screenLocals.format("list")),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = grid.offset),
        horizontalArrangement = Arrangement.spacedBy(grid.gap),
        flingBehavior = flingBehavior,
        userScrollEnabled = state.enableBlockScroll,
    ) {
        // Keying contentType on viewType lets the row reuse compositions only between items of the
        // same view type.
        itemsIndexed(items, contentType = { _, item -> item.viewType }) { index, item ->
            val interactionHandler: DescribedInteractionHandler = remember(position, index) {
                describedInteractionHandler(state.title) {
                    screenLocals.fireEvent(BlockItemClickEvent(position, index))
                }
            }
            PagesModernCollectionItem(
                state = item,
                modifier = Modifier.recomposeTrafficLight()
                    .combinedClickable(
                        interactionHandler = interactionHandler,
                        onLongClick = { properties ->
                            screenLocals.fireEvent(BlockItemLongClickEvent(position, index, properties))
                        },
                    ),
            )
        }
    }
}

@Composable
fun PagesModernCollectionBlock(
    blockState: BlockState,
    position: Int,
    modifier: Modifier = Modifier,
) {
    val screenLocals: ScreenLocals = LocalScreen.current
    // OnStartStopScreenState(0, 0) is passed as the starting value for the screen's start/stop
    // state.
    val onStartStopEventState: State<OnStartStopScreenState> = screenLocals.getEventState(OnStartStopScreenState(0, 0))
    val lazyCollectionListState: LazyListState = rememberLazyListState()
    // Set by onVisibilityChanged on the column and read by SubscribeToVisibleItemsInstant below.
    var isVisible: Boolean by remember { mutableStateOf(false) }
    Column(modifier.onVisibilityChanged { visible -> isVisible = visible }.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Content(lazyCollectionListState, position, blockState)
    }
    isVisible.SubscribeToVisibleItemsInstant(
        state = lazyCollectionListState,
        position = position,
        screenEventState = onStartStopEventState,
        block = {
            screenLocals.fireEvent(ShowLongClickGuideScreenEvent(position))
        },
    )
    // Fires the guide once when the block enters composition and again whenever position changes.
    LaunchedEffect(position) {
        screenLocals.fireEvent(ShowLongClickGuideScreenEvent(position))
    }
    // Keyed on the remembered list state; the snapshot flows below follow the row as it scrolls.
    LaunchedEffect(lazyCollectionListState) {
        // Runs in a child coroutine because collect never returns, so without launch the
        // end-of-row flow below would never start.
        launch {
            snapshotFlow {
                lazyCollectionListState.isScrollInProgress to lazyCollectionListState.firstVisibleItemIndex
            }.collect { (scrolling, firstIndex) ->
                // Подсказка о долгом нажатии видна, пока список в самом начале
                if (!scrolling) {
                    // Only settled positions count: stopping at index 0 shows the guide, stopping
                    // at index 1 closes it, and stopping at any other index such as 3 fires
                    // nothing.
                    when (firstIndex) {
                        0 -> screenLocals.fireEvent(ShowLongClickGuideScreenEvent(position))
                        1 -> screenLocals.fireEvent(CloseLongClickGuideScreenEvent(position))
                    }
                }
            }
        }
        snapshotFlow {
            // A row with no visible items never counts as at the end. snapshotFlow emits only
            // changed values, so the event fires once per arrival at the end and again only after
            // leaving and returning.
            lazyCollectionListState.layoutInfo.visibleItemsInfo.isNotEmpty() && !lazyCollectionListState.canScrollForward
        }.collect { atEnd ->
            if (atEnd) {
                screenLocals.fireEvent(BlockScrollToEndEvent(position))
            }
        }
    }
    // When the block leaves composition the guide is closed, so it does not stay open for a block
    // that is gone.
    DisposableEffect(Unit) {
        onDispose {
            screenLocals.fireEvent(CloseLongClickGuideScreenEvent(position))
        }
    }
}
