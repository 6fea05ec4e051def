/*
 * Sends a Rocket section impression for the catalog tab of the current page id. The impression
 * carries no child elements and empty details and is attached to the Rocket page.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.pages.PageId
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement

fun LiveSearchCatalogPresenter.sendSectionImpressionOnEvent(event: Int) {
    val pageId: PageId = currentPageId
    val page: RocketUIElement = mRocketInteractor.provideRocketPage()
    // The nested interactor supplies both the Rocket client and the section for the page id.
    val searchCatalogRocketInteractor: SearchCatalogRocketInteractor = mRocketInteractor.mRocketInteractor
    searchCatalogRocketInteractor.rocket.sectionImpression(
        searchCatalogRocketInteractor.getCatalogTabSection(pageId),
        RocketUIElement.EMPTY_ARRAY,
        RocketBaseEvent.Details.EMPTY,
        page
    )
}
