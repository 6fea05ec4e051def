/*
 * Records a continue tap by calling click on the presenter's rocket interactor's mRocket, with
 * descriptors from RocketUiFactory and the interactor's section.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetContinueClickEvent
import ru.valvonex.rocket.RocketUiFactory

/** Отправляем в ракету клик по кнопке продолжения в бутомшите */
internal class ContinueClickRocketHandler(
    private val presenter: DeviceLimiterScreenPresenter
) {

    suspend operator fun invoke(event: BottomSheetContinueClickEvent) {
        val rocket = presenter.mRocketInteractor
        // Arguments go in this order: the continue primary button, deviceLimit(), the provided
        // section, the devices_list list, then the disconnect_unused_confirm popup.
        rocket.mRocket.click(
            RocketUiFactory.primaryButton("continue"),
            RocketUiFactory.deviceLimit(),
            rocket.provideRocketSection(),
            RocketUiFactory.deviceList("devices_list"),
            RocketUiFactory.generalPopup("disconnect_unused_confirm"),
        )
    }
}
