/*
 * Jumps the pager back to its first page with smooth scrolling, using the layout binding it is
 * given.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class LiveSearchCatalogScreenSetPageZeroLambda : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val binding = (p1 as LiveSearchCatalogLayoutBinding)
        binding.pager.setCurrentItem(0, true)
    }
}
