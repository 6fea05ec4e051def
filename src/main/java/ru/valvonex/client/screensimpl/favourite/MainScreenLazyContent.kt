/*
 * Draws the scrolling body of the favourite screen as a LazyColumn that fills its parent. The
 * caller owns the scroll position through lazyStateY, and the padding it passes is applied as
 * content padding, so the first and last items are inset while the list still fills the screen.
 * User scrolling is switched on or off by canScroll. The block states, sizes, modifier and screen
 * locals are only forwarded to FavouriteMainLazyListContent, which is used as the column's
 * content.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

/**
 * Vertical list for the favourite screen. Every block state and size goes unchanged to
 * FavouriteMainLazyListContent, which builds the items.
 */
internal class MainScreenLazyContent(
    private val lazyStateY: LazyListState,
    private val navbarPadding: PaddingValues,
    private val canScroll: Boolean,
    private val unfinishedState: State<FavouriteUnfinishedItemsState>,
    private val unfinishedWidth: Float,
    private val paddingStartEnd: Float,
    private val spacingBetween: Float,
    private val startState: State<OnStartStopScreenState>,
    private val blockModifier: Modifier,
    private val watchLaterState: State<FavouriteWatchLaterItemsState>,
    private val itemWidth: Float,
    private val purchasesState: State<FavouritePurchasesItemsState>,
    private val downloadsState: State<FavouriteDownloadsItemsState>,
    private val historyState: State<FavouriteHistoryItemsState>,
    private val screen: ScreenLocals,
) {
    /**
     * Each run builds a new FavouriteMainLazyListContent from the stored fields and passes it to
     * LazyColumn as the content lambda.
     */
    @Composable
    operator fun invoke() {
        // reverseLayout = false keeps item 0 at the top. userScrollEnabled only blocks gestures
        // and accessibility scrolling, so lazyStateY can still be scrolled from code while
        // canScroll is false.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyStateY,
            contentPadding = navbarPadding,
            reverseLayout = false,
            userScrollEnabled = canScroll,
            content = FavouriteMainLazyListContent(
                unfinishedState = unfinishedState,
                unfinishedWidth = unfinishedWidth,
                paddingStartEnd = paddingStartEnd,
                spacingBetween = spacingBetween,
                startState = startState,
                blockModifier = blockModifier,
                watchLaterState = watchLaterState,
                itemWidth = itemWidth,
                purchasesState = purchasesState,
                downloadsState = downloadsState,
                historyState = historyState,
                screen = screen,
            )
        )
    }
}
