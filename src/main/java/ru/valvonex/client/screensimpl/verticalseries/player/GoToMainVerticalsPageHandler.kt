/*
 * Handles the go-to-main-verticals-page event: it passes a GoToMainVerticalsPagePlayerHandler to
 * runInMainScopeWithPlayer, then gives the event to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.GoToMainVerticalsPage

internal class GoToMainVerticalsPageHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (GoToMainVerticalsPage) -> Unit {
    override suspend fun invoke(page: GoToMainVerticalsPage) {
        presenter.runInMainScopeWithPlayer(GoToMainVerticalsPagePlayerHandler(presenter))
        presenter.navigationInteractor.doBusinessLogic(page)
    }
}
