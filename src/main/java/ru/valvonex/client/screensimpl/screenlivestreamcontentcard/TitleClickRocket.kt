/*
 * Reports a click on the live stream content card's title, tagged with the rocket page.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.rocket.RocketUiFactory

internal fun LiveStreamContentCardScreenPresenter.sendTitleClickRocket(event: TitleClickEvent) {
    // The cast throws if initData is not LiveStreamContentCardInitData, and a null broadcast id is
    // sent as -1.
    rocketInteractor.rocket.click(
        RocketUiFactory.contentTitle(
            (initData as LiveStreamContentCardInitData).broadcastId ?: -1,
            event.uiId,
            event.title
        ),
        rocketInteractor.provideRocketPage()
    )
}
