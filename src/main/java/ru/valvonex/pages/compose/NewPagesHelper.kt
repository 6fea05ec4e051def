/*
 * Keeps per-page scroll and focus state for a vertical list of pages, each made of horizontal
 * rows, and reports which items the user has settled on. rememberPagesNewPagesHelper creates one
 * helper per composition and grows its pages list on each recomposition, so every Page exists
 * before the rows read it. The rows register focus requesters through
 * rememberFocusRequesterForRow. subscribeToScrollEvents watches the page's vertical state. After
 * two seconds without change it sends an items-visible event and stores the visible row indices in
 * currentY, and that state then starts one horizontal watcher per visible row.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.takeVisibleItems
import ru.valvonex.uikit.compose.waitForScroll
import ru.valvonex.utils.Assert

@Composable
internal fun rememberPagesNewPagesHelper(pageCount: Int): NewPagesHelper {
    val helper = remember { NewPagesHelper() }
    // With pageCount 0 or less no pages are created, and later lookups by page index find nothing.
    if (pageCount > 0) {
        // createPages adds pages until the size exceeds its argument, so passing pageCount - 1
        // leaves exactly pageCount pages; for example 3 gives createPages(2) and a size of 3.
        helper.createPages(pageCount - 1)
    }
    return helper
}

/**
 * Объект для хранения всего, что надо, в ленивых списках с
 * несколькими экранами один за одним.
 */
@Stable
class NewPagesHelper {

    /**
     * Pages are only ever appended and never removed, so a smaller pageCount later keeps the extra
     * pages.
     */
    internal val pages = arrayListOf<Page>()

    @Composable
    fun createPages(pageCount: Int) {
        // Each added page calls rememberLazyListState, which ties its LazyListState to this call
        // site in the composition.
        while (true) {
            if (pages.size > pageCount) {
                break
            }
            pages.add(Page(rememberLazyListState()))
        }
    }

    @Composable
    fun rememberFocusRequesterForRow(page: Int, posY: Int, count: Int) {
        // An out-of-range page fails the assertion and registers nothing.
        if (page < 0 || pages.size <= page) {
            Assert.fail("wrong page index, unable to remember focuses for row")
            return
        }
        // This registers grid positions (i, posY) for i from 0 to count - 1, and count 0 registers
        // none. Page.rememberFocusRequester reuses the lambda already stored for a position.
        for (i in 0..<count) {
            pages[page].rememberFocusRequester(i, posY)
        }
    }

    /**
     * A collection row composed again while the focus ([focusKey]) stands on one of its cells
     * (grid row [blockKey]) scrolls to that item, so the focused item is laid out and shown.
     * [keyForFix] and [rowBlockPosition] (the row's key and page) are not needed for that.
     */
    fun focusOnCollectionBlockIfNeeded(
        scope: CoroutineScope,
        keyForFix: String,
        focusKey: DpadFocusedPosition?,
        blockKey: Int,
        rowBlockPosition: Int,
        lazyListState: LazyListState,
    ) {
        // A null focus, or a focus that is not a grid position, leaves the row's scroll unchanged.
        val position = focusKey as? DpadFocusedPosition.Grid ?: return
        if (position.y != blockKey) return
        launchSafe(scope) { lazyListState.scrollToItem(position.x) }
    }

    @OptIn(FlowPreview::class)
    @Composable
    fun subscribeToScrollEvents(
        page: Int,
        rocketRecomposeKey: String,
        skipFirstItem: Boolean = false
    ) {
        // This offset is also used for horizontal state lookups and for the reported vertical
        // indices, so index 0 of the vertical list counts as a header.
        val skipOffset = if (skipFirstItem) 1 else 0

        val screen = LocalScreen.current

        // This holds the raw vertical indices seen on the last settled scroll. It is reset when
        // the page changes, and writing it recomposes this function.
        val currentY = remember(page) {
            mutableStateOf(emptyList<Int>())
        }

        // скроллим блоки по X
        currentY.value.forEach { posY ->
            LaunchedEffect(posY, rocketRecomposeKey) {
                // When skipFirstItem is set, visible vertical items [1, 2, 3] look up horizontal
                // states 0, 1 and 2.
                val posX = posY - skipOffset
                // A missing page or an unregistered row leaves state null, and the effect then
                // ends without watching anything.
                val state = pages.getOrNull(page)
                    ?.lazyStatesX
                    ?.get(posX)

                if (state != null) {
                    // Only the first visible index triggers the flow. CONFLATED keeps the latest
                    // value, and debounce lets a value through only after two seconds without a
                    // newer one.
                    snapshotFlow {
                        state.takeVisibleItems(50)
                        .firstOrNull()
                        ?.index
                    }
                        .buffer(Channel.CONFLATED)
                        .waitForScroll(state)
                        .debounce(2.seconds)
                        .distinctUntilChanged()
                        .collect {
                            // The full visible range is read again when the flow emits, so the
                            // event reports where the row settled.
                            val visibleItems = state.takeVisibleItems(50)
                                .map {
                                    it.index
                                }

                            if (visibleItems.isNotEmpty()) {
                                screen.event(BlockItemsVisibleScreenEvent(posX, true, visibleItems.first(), visibleItems.last()))
                            }
                        }
                }
            }
        }

        // скроллим страницу по Y
        val verticalLazyState = pages.getOrNull(page)?.lazyStateY
        // The effect restarts when the page's list state or rocketRecomposeKey changes, which
        // drops the old subscription.
        LaunchedEffect(verticalLazyState, rocketRecomposeKey) {
            if (verticalLazyState != null) {
                snapshotFlow {
                    // The first and last visible items together trigger the flow, so scrolling
                    // that changes only the last item still counts.
                    val items = verticalLazyState.takeVisibleItems(0)
                    Pair(items.firstOrNull(), items.lastOrNull())
                }
                    .buffer(Channel.CONFLATED)
                    .waitForScroll(verticalLazyState)
                    .debounce(2.seconds)
                    .distinctUntilChanged()
                    .collect {
                        var visibleItems = verticalLazyState.takeVisibleItems(50)
                            .map {
                                it.index
                            }
                        // For example, visible [0, 1, 2, 3] becomes [1, 2, 3] and the event is (0,
                        // 2). Visible [2, 3, 4] is not trimmed and gives (1, 3).
                        if (skipFirstItem) {
                            if (visibleItems.firstOrNull() == 0) {
                                visibleItems = visibleItems.drop(1)
                            }
                        }

                        if (visibleItems.isNotEmpty()) {
                            screen.event(
                                ItemsVisibleScreenEvent(
                                    visibleItems.first() - skipOffset,
                                    visibleItems.last() - skipOffset
                                )
                            )
                        }

                        // This stores the indices without subtracting the offset, because the
                        // horizontal watchers subtract it themselves.
                        currentY.value = visibleItems
                    }
            }
        }
    }

}
