/*
 * Works out whether the favourite list has anything to scroll, then draws MainScreenLazyContent
 * with overscroll turned off. The padding comes in as the invoke argument. The list state, block
 * states, sizes and screen locals come through the constructor and are forwarded unchanged.
 * Scrolling is decided from the list state itself, so a list whose items all fit gets no user
 * scrolling.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

internal class MainScreenLocalsContent(
    private val lazyStateY: LazyListState,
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
     * values becomes the list's content padding and is passed on under the name navbarPadding.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Both flags are false when all items fit in the viewport, so canScroll is false then. At
        // the top of a long list only canScrollForward is true, which is enough to keep scrolling
        // on.
        val canScroll = lazyStateY.canScrollForward || lazyStateY.canScrollBackward
        // Overscroll effect is disabled for the list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // This is built and invoked inside the provider's lambda, so its LazyColumn sees the
            // null overscroll configuration.
            MainScreenLazyContent(
                lazyStateY = lazyStateY,
                navbarPadding = values,
                canScroll = canScroll,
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
            ).invoke()
        }
    }
}
