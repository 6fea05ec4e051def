/*
 * Function object that starts the screen's tab blurer: the recycler view is fixed at construction,
 * while the blurer container comes from whichever binding invoke receives.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

internal class BlurerStartAction(
    private val screen: LiveSearchCatalogScreen,
    private val view: UiKitRecyclerView
) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        screen.mLiveSearchTabBlurer.start(view, binding.blurerContainer)
    }
}
