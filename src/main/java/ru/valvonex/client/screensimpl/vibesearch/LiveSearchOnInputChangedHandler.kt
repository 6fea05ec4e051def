/*
 * On each input change, it stores the text as the query, with null becoming empty. It drops
 * earlier live results and issues a live search request with true.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.InputChanged

internal class LiveSearchOnInputChangedHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (InputChanged) -> Unit {
    override suspend fun invoke(event: InputChanged) {
        with(presenter) {
            vibeStateController.query = event.query ?: ""
            liveSearchInteractor.fullClear()
            makeLiveSearchRequest(true)
        }
    }
}
