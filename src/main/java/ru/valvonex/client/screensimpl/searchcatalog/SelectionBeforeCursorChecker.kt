/*
 * Returns true when the state's selection is at or before the field's current selectionStart; for
 * example, 3 against a cursor at 5 gives true, and 6 gives false.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class SelectionBeforeCursorChecker(
    private val state: SearchQueryState,
) : (LiveSearchCatalogLayoutBinding) -> Boolean {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding): Boolean {
        return state.selection <= binding.searchInput.editText.selectionStart
    }
}
