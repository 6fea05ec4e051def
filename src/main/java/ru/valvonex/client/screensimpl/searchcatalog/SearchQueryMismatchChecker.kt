/*
 * Returns true when the state's query differs from the search field's current text by string
 * equality; for example, "ab" against "abc" gives true.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class SearchQueryMismatchChecker(
    private val state: SearchQueryState,
) : (LiveSearchCatalogLayoutBinding) -> Boolean {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding): Boolean =
        state.query != binding.searchInput.editText.text.toString()
}
