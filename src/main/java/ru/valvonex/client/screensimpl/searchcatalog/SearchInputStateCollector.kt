/*
 * Applies a new input state to the layout, then restarts the tab blurer. The scroll listener is
 * detached from the current blur target and the blurer is stopped. If a target recycler exists,
 * the listener is reattached and BlurerStartAction runs with it.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchInputState

internal class SearchInputStateCollector(
    private val screen: LiveSearchCatalogScreen,
) {

    suspend fun collect(state: SearchInputState) {
        screen.useLayoutBinding(InputStateApplier(state))
        screen.mCurrentRecyclerToBlur?.removeOnScrollListener(screen.mLiveSearchTabBlurer.mScrollListener)
        screen.mLiveSearchTabBlurer.stop()
        screen.mCurrentRecyclerToBlur?.let {
            it.addOnScrollListener(screen.mLiveSearchTabBlurer.mScrollListener)
            screen.useLayoutBinding(BlurerStartAction(screen, it))
        }
    }

}
