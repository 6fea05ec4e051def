/*
 * Moves the search field's cursor to the state's selection index via EditText.setSelection, which
 * throws IndexOutOfBoundsException when the index exceeds the text length.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class SearchSelectionApplier(
    private val state: SearchQueryState,
) : (LiveSearchCatalogLayoutBinding) -> Unit {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        binding.searchInput.editText.setSelection(state.selection)
    }
}
