/*
 * Sends one section impression per shield badge in a visibility event, tagged with the page that
 * the presenter's rocket interactor provides.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal fun LiveStreamContentCardScreenPresenter.sendShieldsVisibleRocket(event: ShieldsVisibleEvent) {
    // An empty shield list sends nothing, and a badge with null text is reported with an empty
    // string.
    event.shields.forEach { badge ->
        rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.shield(
                badge.type.uiId,
                badge.text ?: "",
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.provideRocketPage()
        )
    }
}
