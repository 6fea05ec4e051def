/*
 * Applies the reload state by making both the pager and the blur container visible. Every other
 * view in the live search layout is left as it was.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal object ReloadStateAction : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        ViewUtils.setViewVisible(binding.pager, true)
        ViewUtils.setViewVisible(binding.blurerContainer, true)
    }
}
