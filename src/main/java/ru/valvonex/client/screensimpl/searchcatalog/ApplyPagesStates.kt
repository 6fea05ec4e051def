/*
 * Routes page blocks either to the active tab page's adapter, hiding the carousel, or to the
 * screen's shared pages adapter shown through the carousel.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.pages.adapter.PagesAdapter

internal fun LiveSearchCatalogScreen.applyPagesStates(pair: Pair<PagesScreenState, TurkDiziState>) {
    useLayoutBinding(FiltersVisibilityUpdate(pair))
    // Null when there are no pages or mActiveTab is out of range.
    val currentPage = mPagerAdapter.mTabPages?.getOrNull(mActiveTab) as? SearchCatalogTabPage
    if (currentPage != null) {
        (currentPage.mAdapter as? PagesAdapter)?.setItems(pair.first.blocks)
        useLayoutBinding(HideCarouselAction)
    } else {
        mPagesAdapter.setItems(pair.first.blocks)
        useLayoutBinding(CarouselUpdateAction(pair, this))
    }
}
