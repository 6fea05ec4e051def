/*
 * Reports a click on the bottom sheet cancel button, reacting to the same
 * BottomSheetCancelClickEvent as the navigation handler.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCancelClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class BottomSheetCancelRocketHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {
    suspend operator fun invoke(event: BottomSheetCancelClickEvent) {
        val rocketInteractor = presenter.mRocketInteractor
        // This is the same element chain that BackEventHandler sends as a cancel when the popup is
        // shown, but here it is logged as a click.
        rocketInteractor.mRocket.click(
            RocketUiFactory.otherButton("cancel"),
            RocketUiFactory.deviceLimit(),
            rocketInteractor.provideRocketSection(),
            RocketUiFactory.deviceList("devices_list"),
            RocketUiFactory.generalPopup("disconnect_unused_confirm")
        )
    }
}
