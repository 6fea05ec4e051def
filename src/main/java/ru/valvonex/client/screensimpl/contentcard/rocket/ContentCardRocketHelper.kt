/*
 * Turns scroll positions of the content card's vertical list and its horizontal rows into
 * visibility events. subscribeToScroll watches the vertical list and waits until the visible set
 * has been still for two seconds. It then stores the visible rocket items, grouped by type, in a
 * state map that it owns and resets on each new countStart. handleItems reads that map during
 * composition, so each change recomposes it. For each type it fires a one-shot event, or hands
 * rows and grids to handleLazyRow and handleGrid, which report index ranges through callbacks.
 */
package ru.valvonex.client.screensimpl.contentcard.rocket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.contentcard.event.visibility.AdditionalMaterialsItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.WatchAlsoItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.DetailsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.MainBlockVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.PersonsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.SeasonsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.TabsVisibleEvent
import ru.valvonex.models.screen.ContentCardItemType
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.takeVisibleItems
import ru.valvonex.uikit.compose.waitForScroll

/**
 * Holds no state of its own; each call keeps its state in the composition through remember and
 * LaunchedEffect.
 */
@Stable
@Immutable
class ContentCardRocketHelper() {
    @Composable
    fun handleGrid(
        array: ImmutableArray<ContentRocketItem>,
        onItemsVisible: (startIndex: Int, endIndex: Int) -> Unit = { _, _ -> },
    ) {
        // An empty array returns before any effect is composed, so nothing is reported for it.
        val firstVisible = array.array.firstOrNull() ?: return
        val lastVisible = array.array.lastOrNull() ?: return
        // Keyed on the boundary items, so the range is reported again only when the first or last
        // item changes.
        LaunchedEffect(firstVisible, lastVisible) {
            // The formula treats position as a row index and columns as items per row. With the
            // first item at position 2 and the last at position 3, both with 4 columns, the range
            // is 2*4 = 8 to (3+1)*4-1 = 15.
            onItemsVisible(
                firstVisible.position * firstVisible.columns,
                (lastVisible.position + 1) * lastVisible.columns - 1,
            )
        }
    }

    @Composable
    fun handleItems(
        controller: DpadFocusController,
        visibleItems: MutableState<Map<ContentCardItemType, List<ContentRocketItem>>>,
        fireEvent: (ScreenEvent) -> Unit = {},
    ) {
        // Reading visibleItems.value during composition makes this method recompose whenever
        // subscribeToScroll replaces the map; types absent from the map get no effects at all.
        visibleItems.value.forEach { (type, items) ->
            when (type) {
                ContentCardItemType.PERSONS -> {
                    // Each person row gets its own handleLazyRow effect keyed by its position and
                    // recomposeKey, and its event carries the row's title as well as the range.
                    items.forEach { item ->
                        handleLazyRow(
                            controller = controller,
                            position = item.position,
                            recomposeKey = item.recomposeKey,
                            onItemsVisible = { first, last ->
                                fireEvent(
                                    PersonsVisibleEvent(
                                        item.position,
                                        first,
                                        last,
                                        item.title,
                                    )
                                )
                            }
                        )
                    }
                }

                ContentCardItemType.SEASONS -> {
                    items.forEach { item ->
                        handleLazyRow(
                            controller = controller,
                            position = item.position,
                            recomposeKey = item.recomposeKey,
                            onItemsVisible = { first, last ->
                                fireEvent(
                                    SeasonsVisibleEvent(
                                        item.position,
                                        first,
                                        last,
                                    )
                                )
                            }
                        )
                    }
                }

                ContentCardItemType.WATCH_ALSO -> {
                    // The grid items are wrapped in an ImmutableArray, and the event receives the
                    // inclusive first..last span computed in handleGrid.
                    handleGrid(
                        ImmutableArray(items.toTypedArray()),
                        onItemsVisible = { first, last ->
                            fireEvent(WatchAlsoItemsVisibleEvent(first..last))
                        }
                    )
                }

                ContentCardItemType.ADDITIONAL_MATERIALS -> {
                    handleGrid(
                        ImmutableArray(items.toTypedArray()),
                        onItemsVisible = { first, last ->
                            fireEvent(AdditionalMaterialsItemsVisibleEvent(first..last))
                        }
                    )
                }

                // Keyed on the whole map, so these one-shot events fire again whenever the visible
                // set changes, even if this block stayed on screen.
                ContentCardItemType.TABS -> LaunchedEffect(visibleItems.value) { fireEvent(TabsVisibleEvent()) }
                ContentCardItemType.DETAILS -> LaunchedEffect(visibleItems.value) { fireEvent(DetailsVisibleEvent()) }
                ContentCardItemType.MAIN_BLOCK -> LaunchedEffect(visibleItems.value) {
                    fireEvent(MainBlockVisibleEvent())
                    // Only the first item's subtype name decides the paid-button events. A missing
                    // item, a missing subtype or any other name fires only the main block event.
                    when (items.getOrNull(0)?.subtype?.name) {
                        "HAS_TWO_BUTTONS" -> {
                            fireEvent(FirstPaidButtonVisibleEvent)
                            fireEvent(SecondPaidButtonVisibleEvent)
                        }
                        "HAS_FIRST_BUTTON" -> fireEvent(FirstPaidButtonVisibleEvent)
                        "HAS_SECOND_BUTTON" -> fireEvent(SecondPaidButtonVisibleEvent)
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    @OptIn(FlowPreview::class)
    @Composable
    fun handleLazyRow(
        controller: DpadFocusController,
        position: Int,
        recomposeKey: String,
        onItemsVisible: (Int, Int) -> Unit = { _, _ -> },
    ) {
        // Restarts when the row's position or recomposeKey changes. If the controller returns no
        // horizontal state for the position, nothing is tracked.
        LaunchedEffect(position, recomposeKey) {
            controller.getLazyStateX(
                position,
                true,
            )?.let { lazyListState ->
                waitForScroll(
                    snapshotFlow {
                        // Only the first visible index is watched; CONFLATED keeps just the latest
                        // value while the collector is busy.
                        lazyListState.takeVisibleItems(50).firstOrNull()?.index
                    }.buffer(Channel.CONFLATED),
                    lazyListState,
                ).debounce(2.seconds)
                    .distinctUntilChanged()
                    .collect {
                        // The range is read again at collection time rather than taken from the
                        // flow value. This happens after two seconds without change, and only when
                        // the first index differs from the last one emitted. An empty list reports
                        // nothing, while visible indexes 3..7 give onItemsVisible(3, 7).
                        lazyListState.takeVisibleItems(50).map { it.index }
                            .takeIf { it.isNotEmpty() }
                            ?.let { indexes ->
                                onItemsVisible(indexes.first(), indexes.last())
                            }
                    }
            }
        }
    }

    @OptIn(FlowPreview::class)
    @Suppress("LongParameterList")
    @Composable
    fun subscribeToScroll(
        controller: DpadFocusController,
        startStopScreenState: State<OnStartStopScreenState>,
        keyToRocketItem: () -> Map<Any?, ContentRocketItem>,
        fireEvent: (ScreenEvent) -> Unit = {},
    ) {
        // countStart keys both the remembered map and the effect, so each new start drops the old
        // map and restarts tracking.
        val countStart = startStopScreenState.value.countStart
        val visibleItems = remember(countStart) { mutableStateOf(emptyMap<ContentCardItemType, List<ContentRocketItem>>()) }
        // handleItems must receive the same MutableState that the effect below writes, since that
        // write is what drives its recomposition.
        handleItems(controller, visibleItems, fireEvent)
        LaunchedEffect(countStart) {
            if (countStart == 0) return@LaunchedEffect // nothing to track until the screen has started
            // Without a vertical lazy state nothing is collected, and the map stays empty.
            controller.lazyStateY?.let {
                // The visible list must stay unchanged for two seconds and differ from the
                // previous emission before it is grouped by type into visibleItems.
                waitForScroll(
                    snapshotFlow {
                        it.takeVisibleItems(50).mapNotNull {
                            // Visible items whose key has no entry in the map from keyToRocketItem
                            // are dropped; the lambda is called again on every snapshot
                            // evaluation.
                            keyToRocketItem()[it.key]
                        }
                    }.buffer(Channel.CONFLATED),
                    it
                ).debounce(2.seconds)
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { items ->
                        visibleItems.value = items.groupBy { it.type }

                    }
            }
        }
    }
}
