/*
 * Logs a click analytics event when the content info block is expanded, using the rocket
 * interactor's current content, object and compilation ids, title and trailer flag.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun VerticalSeriesPlayerScreenPresenter.onContentInfoExpand(event: ContentInfoExpandEvent) {
    // The item uses position -1 and the element name "content_info". The error popup section is
    // requested with null button text.
    rocketInteractor.rocket.click(
            RocketUiFactory.createVerticalSeriesPlayerItem(
                    -1,
                    rocketInteractor.contentId,
                    rocketInteractor.objectId,
                    rocketInteractor.compilationId,
                    "content_info",
                    null,
                    rocketInteractor.currentTitle,
                    rocketInteractor.isTrailer),
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPage(),
            rocketInteractor.getPlayerSection(),
            rocketInteractor.getErrorPopupSection(null))
}
