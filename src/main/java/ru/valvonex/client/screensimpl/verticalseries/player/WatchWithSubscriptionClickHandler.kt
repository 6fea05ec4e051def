/*
 * Handles a watch-with-subscription click. It reports the click with a subscription button item
 * and an endscreen item that carries the current position and the event's title, then passes the
 * event to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.WatchWithSubscriptionClickEvent
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.rocket.RocketUiFactory

internal class WatchWithSubscriptionClickHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (WatchWithSubscriptionClickEvent) -> Unit {
    override suspend fun invoke(event: WatchWithSubscriptionClickEvent) {
        val rocketInteractor: VerticalSeriesPlayerRocketInteractor = presenter.rocketInteractor
        val headText: String? = event.homerButtonTitle
        val subscriptionId: Int? = event.subsciptionId
        val title: String? = event.title
        // A missing subscription id is sent as -1, and the button text is the event's button
        // title, which may be null.
        rocketInteractor.rocket.click(
            RocketUiFactory.subscriptionButton(
                subscriptionId ?: -1,
                headText,
                ObjectType.SUBSCRIPTION.token
            ),
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPlayerSection(),
            RocketUiFactory.create(
                "content_endscreen",
                "empty_endscreen",
                rocketInteractor.currentPosition,
                title
            )
        )
        // Navigation runs only after the click has been reported.
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
