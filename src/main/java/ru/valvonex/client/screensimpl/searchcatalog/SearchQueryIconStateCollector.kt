/*
 * Wraps each icon state in a SearchQueryIconStateAction and runs it through the screen's
 * useLayoutBinding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryIconState

internal class SearchQueryIconStateCollector(private val screen: LiveSearchCatalogScreen) {
    operator fun invoke(uiState: SearchQueryIconState) {
        screen.useLayoutBinding(SearchQueryIconStateAction(uiState))
    }
}
