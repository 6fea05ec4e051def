// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.favourite

import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

/**
 * Function object that runs FavouriteScreen.Screen again with the same six State holders and the
 * changed flags captured from the earlier call, in the two-argument shape Compose uses to restart
 * a group.
 */
internal class FavouriteScreenScreen5(
    private val screen: FavouriteScreen,
    private val unfinishedState: androidx.compose.runtime.State<FavouriteUnfinishedItemsState>,
    private val watchLaterState: androidx.compose.runtime.State<FavouriteWatchLaterItemsState>,
    private val purchasesState: androidx.compose.runtime.State<FavouritePurchasesItemsState>,
    private val historyState: androidx.compose.runtime.State<FavouriteHistoryItemsState>,
    private val downloadsState: androidx.compose.runtime.State<FavouriteDownloadsItemsState>,
    private val startState: androidx.compose.runtime.State<OnStartStopScreenState>,
    private val changed: kotlin.Int,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    /**
     * The p2 flags from the caller are ignored, and the stored changed value is forwarded instead.
     */
    override fun invoke(
        p1: androidx.compose.runtime.Composer,
        p2: kotlin.Int,
    ) {
        // ORing in 1 sets the lowest flag bit, which Compose treats as a forced run, so Screen
        // executes again instead of skipping. updateChangedFlags then adjusts the captured flags
        // before they are passed on.
        screen.Screen(unfinishedState, watchLaterState, purchasesState, historyState, downloadsState, startState, p1, updateChangedFlags(changed or 1))
    }
}
