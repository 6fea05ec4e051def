/*
 * Reports an impression of the start informer's general popup to rocket when it is shown, with no
 * UI elements and empty details.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowStartInformerEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun FlowScreenPresenter.onShowStartInformerEvent(
    event: ShowStartInformerEvent,
) {
    val rocketInteractor = mRocketInteractor
    // Unlike the close handler, this sends no mark or watch ids; only the content id identifies
    // the popup.
    rocketInteractor.mRocket.sectionImpression(
        RocketUiFactory.generalPopup(rocketInteractor.mContentId),
        emptyArray<RocketUIElement>(),
        RocketBaseEvent.Details.EMPTY,
        rocketInteractor.getPage(),
    )
}
