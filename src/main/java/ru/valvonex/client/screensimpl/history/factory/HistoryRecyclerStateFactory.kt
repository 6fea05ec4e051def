/*
 * Builds a placeholder history list state of twenty preloading items, flagged to show a stub and
 * carrying the given motivation state and loaded flag.
 */
package ru.valvonex.client.screensimpl.history.factory

import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.screen.state.UserlistMotivationState

object HistoryRecyclerStateFactory {
    /**
     * Exposed as a static method to Java callers.
     */
    @JvmStatic
    fun createStubs(motivationState: UserlistMotivationState?, isLoaded: Boolean): HistoryRecyclerState =
        HistoryRecyclerState().apply {
            this.motivationState = motivationState
            val itemStates = Array(20) { i ->
                HistoryItemState().apply {
                    isPreloading = true
                    // Ids run from STUB_ID + 0 = -1 up to STUB_ID + 19 = 18.
                    uniqueId = STUB_ID + i
                }
            }
            this.itemStates = itemStates
            this.showStub = true
            this.isLoaded = isLoaded
        }

    private const val STUB_ID = -1
}
