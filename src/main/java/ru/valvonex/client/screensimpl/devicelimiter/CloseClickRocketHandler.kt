/*
 * Reports events for the close click, and CloseClickStateHandler reacts to the same
 * CloseClickEvent; both branch on isNewScreen.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class CloseClickRocketHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {
    suspend operator fun invoke(event: CloseClickEvent) {
        if (!presenter.isNewScreen) {
            val rocketInteractor = presenter.mRocketInteractor
            // On an older screen, the tap is logged as a cancel on the superVpk element, followed
            // by an impression of the confirmation popup that CloseClickStateHandler shows.
            rocketInteractor.mRocket.cancel(
                RocketUiFactory.superVpk(),
                RocketUiFactory.deviceLimit(),
                rocketInteractor.provideRocketSection(),
                RocketUiFactory.deviceList("devices_list")
            )
            rocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.generalPopup("disconnect_unused_confirm"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.deviceLimit(),
                rocketInteractor.provideRocketSection()
            )
        } else {
            // A new screen closes straight away, so only the interactor's cancel event is sent.
            presenter.mRocketInteractor.sendCancelRocketEvent()
        }
    }
}
