package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.CancelSearchEvent

internal class CancelSearchClearHandler(
    private val presenter: LiveSearchScreenPresenter
) {
    suspend fun handle(event: CancelSearchEvent) {
        // The rocket event is suppressed because CancelSearchRocketHandler already reports this
        // cancel.
        presenter.clearSearch(sendRocketInClear = false)
    }
}
