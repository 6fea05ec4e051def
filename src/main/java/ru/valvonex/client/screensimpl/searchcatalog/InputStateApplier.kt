/*
 * Captures a SearchInputState and, when invoked with the layout binding, passes that state to the
 * binding's setInputState.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class InputStateApplier(
    private val state: SearchInputState,
) : (LiveSearchCatalogLayoutBinding) -> Unit {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        binding.setInputState(state)
    }
}
