/*
 * Reacts to the same InputChanged event as the live-search handler, but only asks the presenter to
 * rebuild search stubs.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.InputChanged

internal class SearchStubsOnInputChangedHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (InputChanged) -> Unit {
    override suspend fun invoke(event: InputChanged) {
        presenter.makeSearchStubs()
    }
}
