/*
 * On each version value, reports a section impression for the catalog tab section of the
 * presenter's current page, passing the rocket page, no UI elements and empty details. The version
 * data itself is never read.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.models.version.VersionData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement

internal class OnEnterRocketSectionImpression(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (VersionData) -> Unit {

    override suspend fun invoke(versionData: VersionData) {
        val rocketInteractor = presenter.mRocketInteractor
        val pageId = presenter.currentPageId
        val page = rocketInteractor.provideRocketPage()
        val catalogRocketInteractor: SearchCatalogRocketInteractor = rocketInteractor.mRocketInteractor
        // The section is looked up by the current page id, so it follows whichever tab is active
        // at call time.
        val catalogTabSection = catalogRocketInteractor.getCatalogTabSection(pageId)
        catalogRocketInteractor.rocket.sectionImpression(
            catalogTabSection,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            page
        )
    }
}
