/*
 * Clears the horizontal live-search adapter, then hands the new state to a layout binding update.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.LiveSearchHorizontalState

internal fun LiveSearchCatalogScreen.applyLiveSearchHorizontal(state: LiveSearchHorizontalState) {
    mLiveSearchHorizontalAdapter.setItems(null)
    useLayoutBinding(LiveSearchHorizontalBindingUpdate(state, this))
}
