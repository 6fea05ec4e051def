/*
 * Reports the landing's main-page button click through the rocket interactor. It builds a primary
 * button item from the event's button title and an endscreen item from the current position and
 * the event's title, then passes both to click with the rocket details and the player section.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.GoToMainPageFromLanding
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.rocket.RocketUiFactory

internal class GoToMainPageFromLandingPlayerHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val event: GoToMainPageFromLanding,
) : suspend (PlayerScope) -> Unit {
    override suspend fun invoke(scope: PlayerScope) {
        val rocketInteractor = presenter.rocketInteractor
        val homerButtonTitle: String? = event.homerButtonTitle
        val title: String? = event.title
        // A null button title becomes an empty string here, while a null title is passed unchanged
        // to the endscreen item below.
        val element = RocketUiFactory.create(
            "primary_button",
            "other_content",
            homerButtonTitle ?: ""
        )
        rocketInteractor.rocket.click(
            element,
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPlayerSection(),
            RocketUiFactory.create(
                "content_endscreen",
                "empty_endscreen",
                rocketInteractor.currentPosition,
                title
            )
        )
    }
}
