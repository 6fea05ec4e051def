/*
 * Handles a load-new-data event by starting a live search request with its flag set to true.
 */
package ru.valvonex.client.screensimpl.vibesearch

internal class VibeLoadNewDataHandler(private val presenter: VibeSearchScreenPresenter) {

    suspend operator fun invoke(event: VibeSearchScreenEvents.LoadNewData) {
        presenter.makeLiveSearchRequest(true)
    }

}
