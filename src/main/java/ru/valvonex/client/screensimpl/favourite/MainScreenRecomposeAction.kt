/*
 * Wraps the call to FavouriteScreen.MainScreen in a composable object that holds the screen and
 * the six State holders it needs. Invoking it passes each holder through unchanged, so MainScreen
 * reads the current values itself when it composes.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

internal class MainScreenRecomposeAction(
    private val screen: FavouriteScreen,
    private val unfinishedState: State<FavouriteUnfinishedItemsState>,
    private val watchLaterState: State<FavouriteWatchLaterItemsState>,
    private val purchasesState: State<FavouritePurchasesItemsState>,
    private val historyState: State<FavouriteHistoryItemsState>,
    private val downloadsState: State<FavouriteDownloadsItemsState>,
    private val startState: State<OnStartStopScreenState>,
) {
    /**
     * The object holds State objects rather than their values, so it stays valid when the item
     * states change and never needs rebuilding for new data.
     */
    @Composable
    operator fun invoke() {
        screen.MainScreen(
            unfinishedState = unfinishedState,
            watchLaterState = watchLaterState,
            purchasesState = purchasesState,
            historyState = historyState,
            downloadsState = downloadsState,
            startState = startState,
        )
    }
}
