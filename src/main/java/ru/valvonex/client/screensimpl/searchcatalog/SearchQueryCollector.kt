/*
 * Applies each received query state to the layout by passing a SearchInputTextApplier to
 * useLayoutBinding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState

internal class SearchQueryCollector(
    private val screen: LiveSearchCatalogScreen,
) {

    suspend fun collect(state: SearchQueryState) {
        screen.useLayoutBinding(SearchInputTextApplier(state))
    }

}
