/*
 * Reports a search button press to rocket analytics with the submitted text and the current page;
 * it does not start a search itself.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.rocket.RocketUiFactory

internal class SearchButtonClickHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: SearchEvent) {
        presenter.mRocketInteractor.mRocketInteractor.apply {
            rocket.click(RocketUiFactory.searchButton(event.text), getPage())
        }
    }
}
