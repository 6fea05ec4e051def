/*
 * Reports which parts of a live stream content card the user has seen by sending events to the
 * current screen from LocalScreen. subscribeToScroll watches the vertical list, stamps each
 * tracked item with its on-screen index and, after waitForScroll and a two-second debounce,
 * publishes the kept items into a state list. handleItems composes one keyed handler per published
 * item. Title, shields and button handlers send their event from composition, while row handlers
 * launch an effect that reports the visible range of the row's own horizontal list. The screen's
 * start count resets the published list, so a restart reports everything again.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard


import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.uikit.compose.waitForScroll

@Stable
class LiveStreamRocketHelper {

    @Composable
    fun handleItems(
        visibleItems: MutableState<List<LiveStreamRocketItem>>
    ) {
        // key(item) gives each item its own composition group, so an item that stays in the list
        // keeps its group and row effect, while a newly published item composes fresh and sends
        // its event.
        visibleItems.value.forEach { item ->
            key(item) {
                when (item) {
                    is LiveStreamRocketItem.RowRocketItem -> handleRowRocketItem(item)
                    is LiveStreamRocketItem.TitleRocketItem -> handleTitleRocketItem(item)
                    is LiveStreamRocketItem.ShieldsRocketItem -> handleShieldsRocketItem(item)
                    is LiveStreamRocketItem.ButtonRocketItem -> handleButtonRocketItem(item)
                }
            }
        }
    }

    @Composable
    fun handleButtonRocketItem(item: LiveStreamRocketItem.ButtonRocketItem) {
        // The event is sent from the composable body, so it goes out whenever this group composes
        // or recomposes.
        LocalScreen.current.event(ButtonVisibleEvent(item.buttonType))
    }

    @Composable
    fun handleRowBlock(
        item: LiveStreamRocketItem.RowRocketItem,
        onItemsVisible: (start: Int, end: Int) -> Unit,
    ) {
        // Keyed by position and recomposeKey, the effect restarts when the row moves in the
        // vertical list; a row without a horizontal state reports nothing.
        LaunchedEffect(item.position, item.recomposeKey) {
            item.lazyStateX?.let { stateX ->
                snapshotFlow {
                    stateX.layoutInfo.visibleItemsInfo.firstOrNull()?.index
                }.buffer(Channel.CONFLATED)
                    .waitForScroll(stateX)
                    .debounce(2.seconds).distinctUntilChanged().collect {
                        // Report the first and last visible indexes of the horizontal row
                        val indexes = stateX.layoutInfo.visibleItemsInfo.map(LazyListItemInfo::index)
                        // Guards first() and last(), which throw on an empty list; for example,
                        // visible indexes 3, 4 and 5 report (3, 5).
                        if (indexes.isNotEmpty()) {
                            onItemsVisible(indexes.first(), indexes.last())
                        }
                    }
            }
        }
    }

    @Composable
    fun handleRowRocketItem(item: LiveStreamRocketItem.RowRocketItem) {
        // Read here because the callback runs later inside the effect, outside composition, where
        // LocalScreen.current cannot be read.
        val screen: ScreenLocals = LocalScreen.current
        handleRowBlock(
            item = item,
            onItemsVisible = { start, end ->
                screen.event(
                    BlockVisibleEvent(
                        from = start,
                        to = end,
                        title = item.title,
                        type = item.type
                    )
                )
            }
        )
    }

    @Composable
    fun handleShieldsRocketItem(item: LiveStreamRocketItem.ShieldsRocketItem) {
        LocalScreen.current.event(ShieldsVisibleEvent(item.shields))
    }

    @Composable
    fun handleTitleRocketItem(item: LiveStreamRocketItem.TitleRocketItem) {
        LocalScreen.current.event(TitleVisibleEvent(uiId = item.uiId, title = item.title))
    }

    @Composable
    fun subscribeToScroll(
        lazyStateY: LazyListState,
        startStopState: State<OnStartStopScreenState>,
        keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    ) {
        val countStart: Int = startStopState.value.countStart
        // remember keyed on countStart yields a new empty list on every screen start, dropping
        // what was published before.
        val visibleItems: MutableState<List<LiveStreamRocketItem>> = remember(countStart) {
            mutableStateOf(emptyList())
        }

        handleItems(visibleItems = visibleItems)

        LaunchedEffect(countStart) {
            // Zero means the screen has not started yet, so nothing is collected.
            if (countStart == 0) return@LaunchedEffect

            snapshotFlow {
                // Store each item's index in the vertical list (-1 when off screen) and drop hidden rows
                keyToRocketItem.values
                    .map {
                        // apply mutates the stored item itself, so the position written here is
                        // the value handleRowBlock keys its effect on.
                        it.apply {
                            // The position is -1 when no visible entry of the vertical list has
                            // this item's recomposeKey as its key.
                            position = lazyStateY.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                                recomposeKey == item.key
                            }?.index ?: -1
                        }
                    }
                    .filterNot {
                        // Only rows are dropped when off screen; title, shields and button items
                        // stay published whatever their position.
                        it is LiveStreamRocketItem.RowRocketItem && it.position == -1
                    }
            }.buffer(Channel.CONFLATED)
                .waitForScroll(lazyStateY)
                .debounce(2.seconds).distinctUntilChanged(areEquivalent = { a, b -> a == b })
                .collect { visibleItems.value = it }
        }
    }

}
