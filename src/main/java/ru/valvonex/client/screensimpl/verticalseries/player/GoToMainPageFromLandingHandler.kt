/*
 * Handles the landing's go-to-main-page event in two steps: it gives runInMainScopeWithPlayer a
 * GoToMainPageFromLandingPlayerHandler built from the event, then passes the same event to the
 * navigation interactor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.GoToMainPageFromLanding

internal class GoToMainPageFromLandingHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (GoToMainPageFromLanding) -> Unit {
    override suspend fun invoke(landing: GoToMainPageFromLanding) {
        presenter.runInMainScopeWithPlayer(GoToMainPageFromLandingPlayerHandler(presenter, landing))
        presenter.navigationInteractor.doBusinessLogic(landing)
    }
}
