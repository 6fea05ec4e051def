/*
 * Binding predicate that returns true when either the input field text or the state's query is
 * null or empty.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class SearchQueryEmptyCheck(private val state: SearchQueryState) : (LiveSearchCatalogLayoutBinding) -> Boolean {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding): Boolean {
        // A null text gives null != false, which is true.
        return binding.searchInput.editText.getText()?.isEmpty() != false ||
                state.query?.isEmpty() != false
    }
}
