/*
 * Writes a query state's text into the search input through setInputText, as a function handed to
 * useLayoutBinding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class SearchInputTextApplier(
    private val state: SearchQueryState,
) : (LiveSearchCatalogLayoutBinding) -> Unit {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        binding.searchInput.setInputText(state.query)
    }
}
