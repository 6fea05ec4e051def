/*
 * Hands the stored icon state to the binding's setIconState, so each collected icon state is
 * applied to the live search layout.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class SearchQueryIconStateAction(private val iconState: SearchQueryIconState) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        binding.setIconState(iconState)
    }
}
