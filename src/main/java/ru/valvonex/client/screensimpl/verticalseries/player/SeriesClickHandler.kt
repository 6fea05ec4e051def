/*
 * Handles a series tap. It closes any visible informer, reports a rocket click for the player item
 * named by the bottom button title, and then passes the event to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SeriesClickHandler(private val presenter: VerticalSeriesPlayerScreenPresenter) {

    suspend fun handle(event: VerticalSeriesPlayerScreenEvents.SeriesClickEvent) {
        presenter.closeCurrentInformerIfVisible()
        with(presenter) {
            val title = event.title
            val element: RocketUIElement = RocketUiFactory.createVerticalSeriesPlayerItem(event.bottomButtonTitle)
            rocketInteractor.rocket.click(
                element,
                rocketInteractor.getRocketDetails(),
                rocketInteractor.getPlayerSection(),
                if (title != null) {
                    RocketUiFactory.create("content_endscreen", "empty_endscreen", rocketInteractor.currentPosition, title)
                } else {
                    null
                }
            )
            navigationInteractor.doBusinessLogic(event)
        }
    }
}
