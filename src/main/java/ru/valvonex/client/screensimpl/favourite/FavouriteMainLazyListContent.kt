package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.favourite.blocks.favouriteBlock
import ru.valvonex.client.screensimpl.favourite.blocks.favouriteMotivationBlock
import ru.valvonex.client.screensimpl.favourite.blocks.unfinishedBlock
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

/**
 * Builds the favourites list in a fixed order: an empty leading item, the unfinished block, four
 * content blocks, then one motivation block per content type.
 */
internal class FavouriteMainLazyListContent(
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
    private val screen: ScreenLocals
) : (LazyListScope) -> Unit {

    /**
     * Each of the watch-later, purchases, downloads and history states feeds both its content
     * block and its motivation block, read through State.value here.
     */
    override fun invoke(scope: LazyListScope) {
        // leading item above the blocks
        scope.item { }
        scope.unfinishedBlock(
            state = unfinishedState.value,
            blockWidth = unfinishedWidth,
            paddingStartEnd = paddingStartEnd,
            spacingBetween = spacingBetween,
            screenState = startState,
            modifier = blockModifier,
        )
        // Content blocks take index 1 to 4 and motivation blocks 5 to 8, matching call order;
        // moving a block means renumbering the rest.
        scope.favouriteBlock(
            itemStateList = watchLaterState.value.itemStates,
            blockType = FavouriteBlockType.WATCH_LATER,
            title = watchLaterState.value.title,
            isLoading = watchLaterState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            spacingBetween = spacingBetween,
            itemWidth = itemWidth,
            index = 1,
            startState = startState,
            blockEventious = WatchLaterBlockAction(screen),
            modifier = blockModifier,
            isVisible = true
        )
        scope.favouriteBlock(
            itemStateList = purchasesState.value.itemStates,
            blockType = FavouriteBlockType.PURCHASES,
            title = purchasesState.value.title,
            isLoading = purchasesState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            spacingBetween = spacingBetween,
            itemWidth = itemWidth,
            index = 2,
            startState = startState,
            blockEventious = PurchasesBlockAction(screen),
            modifier = blockModifier,
            isVisible = true
        )
        // Only downloads takes its visibility from state; the trailing positional argument is
        // isVisible, while the other blocks pass true.
        scope.favouriteBlock(
            itemStateList = downloadsState.value.itemStates,
            blockType = FavouriteBlockType.DOWNLOADS,
            title = downloadsState.value.title,
            isLoading = downloadsState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            spacingBetween = spacingBetween,
            itemWidth = itemWidth,
            index = 3,
            startState = startState,
            blockEventious = DownloadsBlockAction(screen),
            modifier = blockModifier,
            downloadsState.value.isVisible
        )
        scope.favouriteBlock(
            itemStateList = historyState.value.itemStates,
            blockType = FavouriteBlockType.HISTORY,
            title = historyState.value.title,
            isLoading = historyState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            spacingBetween = spacingBetween,
            itemWidth = itemWidth,
            index = 4,
            startState = startState,
            blockEventious = HistoryBlockAction(screen),
            modifier = blockModifier,
            isVisible = true,
        )
        //motivation
        scope.favouriteMotivationBlock(
            isVisible = watchLaterState.value.itemStates.isEmpty(),
            blockType = FavouriteBlockType.WATCH_LATER_MOTIVATION,
            title = watchLaterState.value.title,
            isLoading = watchLaterState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            index = 5,
            startState = startState,
            modifier = blockModifier,
            isVisibleBlock = true,
        )
        // A motivation block gets isVisible = true exactly when its content list is empty, e.g. no
        // purchases, and reuses that block's title and loading flag.
        scope.favouriteMotivationBlock(
            isVisible = purchasesState.value.itemStates.isEmpty(),
            blockType = FavouriteBlockType.PURCHASES_MOTIVATION,
            title = purchasesState.value.title,
            isLoading = purchasesState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            index = 6,
            startState = startState,
            modifier = blockModifier,
            isVisibleBlock = true
        )
        // Downloads motivation also follows downloadsState.isVisible through isVisibleBlock, like
        // the downloads content block; the other motivation blocks pass true.
        scope.favouriteMotivationBlock(
            isVisible = downloadsState.value.itemStates.isEmpty(),
            blockType = FavouriteBlockType.DOWNLOADS_MOTIVATION,
            title = downloadsState.value.title,
            isLoading = downloadsState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            index = 7,
            startState = startState,
            modifier = blockModifier,
            isVisibleBlock = downloadsState.value.isVisible,
        )
        scope.favouriteMotivationBlock(
            isVisible = historyState.value.itemStates.isEmpty(),
            blockType = FavouriteBlockType.HISTORY_MOTIVATION,
            title = historyState.value.title,
            isLoading = historyState.value.isLoading,
            paddingStartEnd = paddingStartEnd,
            index = 8,
            startState = startState,
            modifier = blockModifier,
            isVisibleBlock = true,
        )
    }
}
