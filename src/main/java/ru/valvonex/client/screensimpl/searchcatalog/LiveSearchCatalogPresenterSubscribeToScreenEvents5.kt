/*
 * Records a click on the cancel_search button when a CancelSearchEvent arrives, with the page and
 * the current input query attached.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents5(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (CancelSearchEvent) -> Unit {

    override suspend fun invoke(event: CancelSearchEvent) {
        with(presenter) {
            val rocketInteractor: SearchCatalogRocketInteractor = mRocketInteractor.mRocketInteractor
            // Handler 6 also receives this event and calls cancelSearch(), so the query sent is
            // whatever mInputQuery holds when this handler runs.
            rocketInteractor.rocket.click(
                RocketUiFactory.otherButton("cancel_search", mInputQuery),
                rocketInteractor.getPage(),
            )
        }
    }

}
