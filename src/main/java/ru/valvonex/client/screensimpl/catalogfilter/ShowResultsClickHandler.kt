/*
 * Reports a show-results click to the rocket interactor's rocket as a primary confirm button,
 * tagged with the interactor's current page and section.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent
import ru.valvonex.rocket.RocketUiFactory

class ShowResultsClickHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(event: ShowResultsClickEvent) {
        with(presenter) {
            // The button label is read from the resources wrapper on every click.
            mRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButtonConfirm(
                    mRocketInteractor.mResourcesWrapper.getString(2131952037)
                ),
                mRocketInteractor.getPage(),
                mRocketInteractor.getSection()
            )
        }
    }
}
