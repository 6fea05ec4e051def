/*
 * Logs two section impressions when the end-screen overlay appears: one for the empty end screen
 * itself and one for its subscription button.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.rocket.RocketUiFactory

internal suspend fun VerticalSeriesPlayerScreenPresenter.onShowOverlay(event: VerticalSeriesPlayerScreenEvents.ShowOverlayEvent) {
    // orEmpty turns a missing video or a missing unavailability title into an empty title instead
    // of null.
    val unavailabilityTitle = dataInteractor.contents.getOrNull(currentIndex)?.unavailability_params?.title.orEmpty()
    rocketInteractor.rocket.sectionImpression(
        RocketUiFactory.create("content_endscreen", "empty_endscreen", rocketInteractor.currentPosition, unavailabilityTitle),
        emptyArray(),
        rocketInteractor.getRocketDetails(),
        rocketInteractor.getPlayerSection()
    )
    // The button impression passes the end-screen section as an extra parent, titled with
    // event.title rather than the unavailability title used above.
    rocketInteractor.rocket.sectionImpression(
        RocketUiFactory.create("subscription_button", "shot", rocketInteractor.currentPosition, event.title),
        emptyArray(),
        rocketInteractor.getRocketDetails(),
        rocketInteractor.getPlayerSection(),
        RocketUiFactory.create("content_endscreen", "empty_endscreen", rocketInteractor.currentPosition, event.title)
    )
}
