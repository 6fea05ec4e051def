/*
 * Builds a placeholder WatchLaterScreenItemsState with showStub set and twenty preloading items.
 * It also copies in the given motivation, loaded and new-UI values.
 */
package ru.valvonex.client.screensimpl.watchlater.factory

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState

@StabilityInferred(parameters = 0)
object WatchLaterScreenItemsStateFactory {
    @JvmStatic
    fun createStubs(
        isNewUi: Boolean,
        motivationState: UserlistMotivationState?,
        isLoaded: Boolean
    ): WatchLaterScreenItemsState {
        return WatchLaterScreenItemsState().apply {
            this.motivationState = motivationState
            this.itemStates = Array(20) {
                WatchLaterItemState().apply {
                    // Array(20) runs this once per index 0 to 19, so ids run from -1 to 18 and
                    // differ from one another.
                    id = -1 + it
                    isPreloading = true
                }
            }
            showStub = true
            this.isLoaded = isLoaded
            this.isNewUi = isNewUi
        }
    }
}
