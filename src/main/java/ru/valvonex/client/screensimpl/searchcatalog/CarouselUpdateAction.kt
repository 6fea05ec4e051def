/*
 * Binding action that shows the carousel unless the TurkDizi state is enabled, attaches the shared
 * pages adapter, restores scroll from saved instance state and registers the visible-items
 * listener.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class CarouselUpdateAction(
        private val states: Pair<PagesScreenState, TurkDiziState>,
        private val screen: LiveSearchCatalogScreen,
) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        val carousel = binding.carousel
        // Uses the same enabled check as the filters, so the carousel and filters hide together.
        ViewUtils.setViewVisible(carousel, !states.second.enabled)
        ViewUtils.applyAdapter(carousel, screen.mPagesAdapter)
        ViewUtils.restoreScrollPosition(carousel, screen.mSavedInstance)
        carousel.addOnVisibleItemsListener(screen.mCarouselVisibleItemsListener)
    }
}
