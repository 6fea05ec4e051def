/*
 * Captures a TitleState and, when invoked with the layout binding, passes it to the binding's
 * setTitleState.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class TitleStateApplier(
    private val state: TitleState,
) : (LiveSearchCatalogLayoutBinding) -> Unit {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        binding.setTitleState(state)
    }
}
