/*
 * Fills the favourites screen's lazy list with a leading empty item, the unfinished block, four
 * content blocks (watch later, purchases, downloads, history) and a motivation block for each of
 * those four. Each block reads its state's current value when invoke runs, and all blocks share
 * the same padding, spacing, modifier and start/stop state. rowPos numbers the eight content and
 * motivation blocks 1 to 8 in emission order; the unfinished block gets no rowPos. Clicking a
 * content block sends a FavouriteBlock event to the screen through one of the block action
 * classes.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.ui.unit.dp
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
 * Sizes arrive as plain Float values and are turned into dp at each call: unfinishedWidth sizes
 * only the unfinished block, and itemWidth sizes the four content blocks. The State holders are
 * not read until invoke, so each list build takes their current values.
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
     * The order of these calls sets the on-screen order of the list items, and rowPos follows that
     * same order.
     */
    override fun invoke(scope: LazyListScope) {
        // leading item above the blocks
        scope.item { }
        // This block takes the whole unfinished state rather than separate fields. startState is
        // passed as the State holder, not its value, here and in every block below.
        scope.unfinishedBlock(
            unfinishedState = unfinishedState.value,
            itemWidth = unfinishedWidth.dp,
            paddingStartEnd = paddingStartEnd.dp,
            spacingBetween = spacingBetween.dp,
            startState = startState,
            modifier = blockModifier,
        )
        // A new WatchLaterBlockAction is built on each invoke, and each content block below
        // likewise gets its own action bound to screen.
        scope.favouriteBlock(
            states = watchLaterState.value.itemStates,
            type = FavouriteBlockType.WATCH_LATER,
            title = watchLaterState.value.title,
            isLoading = watchLaterState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            spacingBetween = spacingBetween.dp,
            itemWidth = itemWidth.dp,
            rowPos = 1,
            startState = startState,
            onClick = WatchLaterBlockAction(screen),
            modifier = blockModifier,
            visible = true
        )
        // Row 2: the items, title and loading flag are each read from purchasesState.value, so all
        // three reflect the state at the moment invoke runs.
        scope.favouriteBlock(
            states = purchasesState.value.itemStates,
            type = FavouriteBlockType.PURCHASES,
            title = purchasesState.value.title,
            isLoading = purchasesState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            spacingBetween = spacingBetween.dp,
            itemWidth = itemWidth.dp,
            rowPos = 2,
            startState = startState,
            onClick = PurchasesBlockAction(screen),
            modifier = blockModifier,
            visible = true
        )
        // Only downloads takes its visibility from state, while the other blocks pass true.
        scope.favouriteBlock(
            states = downloadsState.value.itemStates,
            type = FavouriteBlockType.DOWNLOADS,
            title = downloadsState.value.title,
            isLoading = downloadsState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            spacingBetween = spacingBetween.dp,
            itemWidth = itemWidth.dp,
            rowPos = 3,
            startState = startState,
            onClick = DownloadsBlockAction(screen),
            modifier = blockModifier,
            visible = downloadsState.value.isVisible
        )
        // The history block is row 4 and the last content block; its click sends a HISTORY
        // FavouriteBlock event through HistoryBlockAction.
        scope.favouriteBlock(
            states = historyState.value.itemStates,
            type = FavouriteBlockType.HISTORY,
            title = historyState.value.title,
            isLoading = historyState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            spacingBetween = spacingBetween.dp,
            itemWidth = itemWidth.dp,
            rowPos = 4,
            startState = startState,
            onClick = HistoryBlockAction(screen),
            modifier = blockModifier,
            visible = true,
        )
        //motivation
        scope.favouriteMotivationBlock(
            hasItems = watchLaterState.value.itemStates.isNotEmpty(),
            type = FavouriteBlockType.WATCH_LATER_MOTIVATION,
            title = watchLaterState.value.title,
            enabled = !watchLaterState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            rowPos = 5,
            startState = startState,
            modifier = blockModifier,
            visible = true,
        )
        // A motivation block shows exactly when its content list is empty, e.g. no purchases, and
        // reuses that block's title and loading flag.
        scope.favouriteMotivationBlock(
            hasItems = purchasesState.value.itemStates.isNotEmpty(),
            type = FavouriteBlockType.PURCHASES_MOTIVATION,
            title = purchasesState.value.title,
            enabled = !purchasesState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            rowPos = 6,
            startState = startState,
            modifier = blockModifier,
            visible = true,
        )
        // Downloads motivation also follows downloadsState.isVisible, like the downloads content
        // block; the other motivation blocks pass true.
        scope.favouriteMotivationBlock(
            hasItems = downloadsState.value.itemStates.isNotEmpty(),
            type = FavouriteBlockType.DOWNLOADS_MOTIVATION,
            title = downloadsState.value.title,
            enabled = !downloadsState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            rowPos = 7,
            startState = startState,
            modifier = blockModifier,
            visible = downloadsState.value.isVisible,
        )
        // Row 8 ends the list with the history motivation block. It is enabled only while history
        // is not loading, and hasItems is true when history has at least one item state.
        scope.favouriteMotivationBlock(
            hasItems = historyState.value.itemStates.isNotEmpty(),
            type = FavouriteBlockType.HISTORY_MOTIVATION,
            title = historyState.value.title,
            enabled = !historyState.value.isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            rowPos = 8,
            startState = startState,
            modifier = blockModifier,
            visible = true,
        )
    }
}
