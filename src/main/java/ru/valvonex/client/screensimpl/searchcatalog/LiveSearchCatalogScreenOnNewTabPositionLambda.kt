/*
 * Moves the tab strip and the pager to the same position, fixed at construction, so the two stay
 * in step.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class LiveSearchCatalogScreenOnNewTabPositionLambda(
    val tabPosition: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val binding = p1 as LiveSearchCatalogLayoutBinding
        binding.tabs.setCurrentTabPosition(tabPosition)
        binding.pager.currentItem = tabPosition
    }
}
