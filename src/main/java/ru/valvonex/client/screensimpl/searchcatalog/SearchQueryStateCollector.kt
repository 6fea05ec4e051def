/*
 * Wraps each query state in a SearchQueryStateAction and runs it through the screen's
 * useLayoutBinding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState

internal class SearchQueryStateCollector(private val screen: LiveSearchCatalogScreen) {
    operator fun invoke(uiState: SearchQueryState) {
        screen.useLayoutBinding(SearchQueryStateAction(uiState))
    }
}
