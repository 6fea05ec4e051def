/*
 * Turns the presenter's state flows into Compose State objects and hands them, with fixed layout
 * sizes, to MainScreenLocalsContent, which draws the blocks. ScreenContent collects one flow for
 * each block type plus the start/stop state. Screen and MainScreen only pass these six States
 * along. MainScreen also adds the vertical list's scroll state and the current screen taken from
 * LocalScreen.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

/**
 * The favourites tab: continue watching, watch later, purchases, downloads and history, each a
 * block of the one vertical list. Every block starts from its empty state until the presenter
 * fires one.
 */
class FavouriteScreen @Inject constructor() : BaseComposeScreen(FavouriteScreenPresenter::class.java) {

    /**
     * flowProvider supplies the screen's states by class, and each ofType flow is collected for as
     * long as this composable stays in composition.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // filterNotNull drops empty emissions, so a block's State only changes when a real state
        // of its type arrives. The start/stop state begins at OnStartStopScreenState(0, 0),
        // because collectAsState needs an initial value.
        Screen(
            unfinishedState = flowProvider.ofType(FavouriteUnfinishedItemsState::class.java).filterNotNull()
                .collectAsState(initial = FavouriteUnfinishedItemsState()),
            watchLaterState = flowProvider.ofType(FavouriteWatchLaterItemsState::class.java).filterNotNull()
                .collectAsState(initial = FavouriteWatchLaterItemsState()),
            purchasesState = flowProvider.ofType(FavouritePurchasesItemsState::class.java).filterNotNull()
                .collectAsState(initial = FavouritePurchasesItemsState()),
            historyState = flowProvider.ofType(FavouriteHistoryItemsState::class.java).filterNotNull()
                .collectAsState(initial = FavouriteHistoryItemsState()),
            downloadsState = flowProvider.ofType(FavouriteDownloadsItemsState::class.java).filterNotNull()
                .collectAsState(initial = FavouriteDownloadsItemsState()),
            startState = flowProvider.ofType(OnStartStopScreenState::class.java).filterNotNull()
                .collectAsState(initial = OnStartStopScreenState(0, 0)),
        )
    }

    /**
     * The arguments are State objects rather than plain values, so reading .value happens in the
     * content that uses them and not here.
     */
    @Composable
    fun Screen(
        unfinishedState: State<FavouriteUnfinishedItemsState>,
        watchLaterState: State<FavouriteWatchLaterItemsState>,
        purchasesState: State<FavouritePurchasesItemsState>,
        historyState: State<FavouriteHistoryItemsState>,
        downloadsState: State<FavouriteDownloadsItemsState>,
        startState: State<OnStartStopScreenState>,
    ) {
        // Screen adds nothing of its own and forwards the States to MainScreen in the same order.
        MainScreen(unfinishedState, watchLaterState, purchasesState, historyState, downloadsState, startState)
    }

    /**
     * rememberLazyListState keeps the list's scroll position across recompositions.
     * MainScreenLocalsContent returns a composable that takes PaddingValues, and it is invoked at
     * once with PaddingValues(), which is zero padding.
     */
    @Composable
    fun MainScreen(
        unfinishedState: State<FavouriteUnfinishedItemsState>,
        watchLaterState: State<FavouriteWatchLaterItemsState>,
        purchasesState: State<FavouritePurchasesItemsState>,
        historyState: State<FavouriteHistoryItemsState>,
        downloadsState: State<FavouriteDownloadsItemsState>,
        startState: State<OnStartStopScreenState>,
    ) {
        // Sizes in dp: posters 104 wide, continue-watching cards 232, 16 at the edges, 8 between.
        MainScreenLocalsContent(
            lazyStateY = rememberLazyListState(),
            unfinishedState = unfinishedState,
            unfinishedWidth = 232f,
            paddingStartEnd = 16f,
            spacingBetween = 8f,
            startState = startState,
            blockModifier = Modifier,
            watchLaterState = watchLaterState,
            itemWidth = 104f,
            purchasesState = purchasesState,
            downloadsState = downloadsState,
            historyState = historyState,
            screen = LocalScreen.current,
        ).invoke(PaddingValues())
    }
}
