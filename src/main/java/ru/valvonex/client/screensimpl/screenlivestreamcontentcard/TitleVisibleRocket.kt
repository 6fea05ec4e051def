/*
 * Reports a section impression when the content title becomes visible, with no child elements and
 * empty details.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal fun LiveStreamContentCardScreenPresenter.sendTitleVisibleRocket(event: TitleVisibleEvent) {
    // This builds the same title element as the click report, so other init data types make the
    // cast throw and a null broadcast id becomes -1.
    rocketInteractor.rocket.sectionImpression(
        RocketUiFactory.contentTitle(
            (initData as LiveStreamContentCardInitData).broadcastId ?: -1,
            event.uiId,
            event.title
        ),
        RocketUIElement.EMPTY_ARRAY,
        RocketBaseEvent.Details.EMPTY,
        rocketInteractor.provideRocketPage()
    )
}
