/*
 * Wraps a composable call as a two-argument function object that holds the FavouriteScreen and six
 * State objects, and renders MainScreen with them when Compose invokes it. Compose passes its
 * Composer and a changed-flags Int, and the function then either skips its group or draws the
 * whole main screen again.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

internal class FavouriteScreenScreen4(
    private val screen: FavouriteScreen,
    private val unfinishedState: androidx.compose.runtime.State<FavouriteUnfinishedItemsState>,
    private val watchLaterState: androidx.compose.runtime.State<FavouriteWatchLaterItemsState>,
    private val purchasesState: androidx.compose.runtime.State<FavouritePurchasesItemsState>,
    private val historyState: androidx.compose.runtime.State<FavouriteHistoryItemsState>,
    private val downloadsState: androidx.compose.runtime.State<FavouriteDownloadsItemsState>,
    private val startState: androidx.compose.runtime.State<OnStartStopScreenState>,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(
        p1: androidx.compose.runtime.Composer,
        p2: kotlin.Int,
    ) {
        // Nothing changed and the composer allows skipping: reuse the previous group
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Passes the State holders themselves rather than their current values, with 0 as the
            // changed flags, so MainScreen is given no claim that any argument is unchanged.
            screen.MainScreen(unfinishedState, watchLaterState, purchasesState, historyState, downloadsState, startState, p1, 0)
        }
    }
}
