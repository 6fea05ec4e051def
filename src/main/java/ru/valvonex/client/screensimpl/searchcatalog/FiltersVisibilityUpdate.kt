/*
 * Binding action that hides the filters view whenever the TurkDizi state is enabled and shows it
 * otherwise; applyPagesStates runs it before updating the pages.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class FiltersVisibilityUpdate(
        private val states: Pair<PagesScreenState, TurkDiziState>,
) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        ViewUtils.setViewVisible(binding.filters, !states.second.enabled)
    }
}
