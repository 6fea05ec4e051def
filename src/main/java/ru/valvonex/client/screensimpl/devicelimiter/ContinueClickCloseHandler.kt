/*
 * Reacts to a continue tap in the bottom sheet by firing a DeviceLimiterCloseState(false) through
 * the presenter, clearing its isCloseShown flag, then calling logoutUnusedDevices(true).
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetContinueClickEvent
import ru.valvonex.models.screen.state.DeviceLimiterCloseState

/** Скрываем бутомшит и разлогиниваем неиспользуемые устройства */
internal class ContinueClickCloseHandler(
    private val presenter: DeviceLimiterScreenPresenter
) {

    /**
     * The event argument is never read, so the tap alone triggers these steps.
     */
    suspend operator fun invoke(event: BottomSheetContinueClickEvent) {
        val nextState = DeviceLimiterCloseState(false)
        presenter.fireState(nextState)
        presenter.isCloseShown = false
        presenter.logoutUnusedDevices(true)
    }
}
