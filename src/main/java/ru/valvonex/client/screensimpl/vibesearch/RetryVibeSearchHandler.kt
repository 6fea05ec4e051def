/*
 * Retrying reissues the vibe search request and restarts polling. This handler changes no query or
 * state itself.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.RetryVibeSearch

internal class RetryVibeSearchHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (RetryVibeSearch) -> Unit {
    override suspend fun invoke(event: RetryVibeSearch) {
        presenter.makeVibeSearchRequestAndStartPolling()
    }
}
