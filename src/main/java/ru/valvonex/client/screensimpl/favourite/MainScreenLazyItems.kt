package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.favourite.blocks.favouriteBlock
import ru.valvonex.client.screensimpl.favourite.blocks.favouriteMotivationBlock
import ru.valvonex.client.screensimpl.favourite.blocks.unfinishedBlock
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouriteItemState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

/**
 * The items of the favourites list, in row order: continue watching, then watch later, purchases,
 * downloads and history, each followed by its motivation block for when it has nothing to show.
 * A click on a block title opens that block.
 */
internal class MainScreenLazyItems(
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
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            unfinishedBlock(
                unfinishedState = unfinishedState.value,
                itemWidth = unfinishedWidth.dp,
                paddingStartEnd = paddingStartEnd.dp,
                spacingBetween = spacingBetween.dp,
                startState = startState,
                modifier = blockModifier,
            )
            val watchLater = watchLaterState.value
            block(watchLater.itemStates, FavouriteBlockType.WATCH_LATER, FavouriteBlockType.WATCH_LATER_MOTIVATION,
                watchLater.title, watchLater.isLoading, true, 1, WatchLaterBlockAction(screen))
            val purchases = purchasesState.value
            block(purchases.itemStates, FavouriteBlockType.PURCHASES, FavouriteBlockType.PURCHASES_MOTIVATION,
                purchases.title, purchases.isLoading, true, 2, PurchasesBlockAction(screen))
            val downloads = downloadsState.value
            block(downloads.itemStates, FavouriteBlockType.DOWNLOADS, FavouriteBlockType.DOWNLOADS_MOTIVATION,
                downloads.title, downloads.isLoading, downloads.isVisible, 3, DownloadsBlockAction(screen))
            val history = historyState.value
            block(history.itemStates, FavouriteBlockType.HISTORY, FavouriteBlockType.HISTORY_MOTIVATION,
                history.title, history.isLoading, true, 4, HistoryBlockAction(screen))
        }
    }

    private fun LazyListScope.block(
        states: Array<FavouriteItemState>,
        type: FavouriteBlockType,
        motivationType: FavouriteBlockType,
        title: String,
        isLoading: Boolean,
        visible: Boolean,
        rowPos: Int,
        onClick: () -> Unit,
    ) {
        favouriteBlock(
            states = states,
            type = type,
            title = title,
            isLoading = isLoading,
            paddingStartEnd = paddingStartEnd.dp,
            spacingBetween = spacingBetween.dp,
            itemWidth = itemWidth.dp,
            rowPos = rowPos,
            startState = startState,
            onClick = onClick,
            modifier = blockModifier,
            visible = visible,
        )
        favouriteMotivationBlock(
            visible = visible,
            type = motivationType,
            title = title,
            hasItems = states.isNotEmpty(),
            paddingStartEnd = paddingStartEnd.dp,
            rowPos = rowPos,
            startState = startState,
            modifier = blockModifier,
            enabled = !isLoading,
        )
    }
}
