/*
 * Reports a search cancel by sending a click event through the presenter's rocket interactor,
 * carrying the presenter's current input query.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.CancelSearchEvent

internal class CancelSearchRocketHandler(
    private val presenter: LiveSearchScreenPresenter
) {
    suspend fun handle(event: CancelSearchEvent) {
        presenter.mRocketInteractor.sendClickRocketEvent(presenter.mInputQuery)
    }
}
