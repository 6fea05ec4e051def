/*
 * Builds a search-button element from the event text and clicks it through the rocket interactor's
 * rocket for that interactor's page.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SearchEventRocketHandler(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchEvent) {
        val rocketInteractor: SearchCatalogRocketInteractor = presenter.rocketInteractor.mRocketInteractor
        val element: RocketUIElement = RocketUiFactory.searchButton(event.text)
        // getPage() is read when the event is handled, so the click is paired with the page held
        // at that moment.
        rocketInteractor.rocket.click(element, rocketInteractor.getPage())
    }
}
