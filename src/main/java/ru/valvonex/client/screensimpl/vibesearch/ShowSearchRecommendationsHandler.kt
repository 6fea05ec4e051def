/*
 * Shows recommendations by emptying the query and live results, then requesting live search with
 * false. The visible-rows handler treats an empty query as recommendations.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.ShowSearchRecommendations

internal class ShowSearchRecommendationsHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (ShowSearchRecommendations) -> Unit {
    override suspend fun invoke(event: ShowSearchRecommendations) {
        with(presenter) {
            vibeStateController.query = ""
            liveSearchInteractor.fullClear()
            makeLiveSearchRequest(false)
        }
    }
}
