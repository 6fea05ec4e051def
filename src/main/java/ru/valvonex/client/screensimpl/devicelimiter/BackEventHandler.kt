/*
 * Handles back on the device limiter screen in three ways, chosen by the presenter's isCloseShown
 * and isNewScreen flags: report back and close a new screen, show the disconnect confirmation
 * popup with an impression event, or log a cancel and hide that popup when it is already shown.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.models.screen.state.DeviceLimiterCloseState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class BackEventHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {

    suspend operator fun invoke(event: BackEvent) {
        if (!presenter.isCloseShown) {
            // The back event is reported only while the popup is hidden; the shown-popup branch
            // logs a cancel instead.
            presenter.mRocketInteractor.sendBackRocketEvent()
            if (presenter.isNewScreen) {
                presenter.needToSendCloseActionEvent = true
                presenter.mNavigationInteractor.close()
            } else {
                val rocketInteractor = presenter.mRocketInteractor
                rocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.generalPopup("disconnect_unused_confirm"),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.deviceLimit(),
                    rocketInteractor.provideRocketSection()
                )
                // The flag changes before the state fires, so the next back press takes the cancel
                // branch.
                presenter.isCloseShown = true
                presenter.fireState(DeviceLimiterCloseState(true))
            }
        } else {
            val rocketInteractor = presenter.mRocketInteractor
            rocketInteractor.mRocket.cancel(
                RocketUiFactory.otherButton("cancel"),
                RocketUiFactory.deviceLimit(),
                rocketInteractor.provideRocketSection(),
                RocketUiFactory.deviceList("devices_list"),
                RocketUiFactory.generalPopup("disconnect_unused_confirm")
            )
            // Resetting keeps the flag in step with the hidden popup, so a later back press shows
            // it again.
            presenter.isCloseShown = false
            presenter.fireState(DeviceLimiterCloseState(false))
        }
    }
}
