/*
 * Receives a new array of horizontal recommendation items and passes an update built from the
 * screen and those items to useLayoutBinding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState

internal class RecommendsHorizontalItemsCollector(
    private val screen: LiveSearchCatalogScreen,
) {

    suspend fun collect(items: Array<LiveSearchHorizontalItemState>) {

        screen.useLayoutBinding(RecommendsHorizontalItemsUpdate(screen, items))
    }
}
