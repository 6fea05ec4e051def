/*
 * Applies the close click to screen state: a new screen sets needToSendCloseActionEvent and closes
 * through navigation, and an older one marks isCloseShown and shows the close popup.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent
import ru.valvonex.models.screen.state.DeviceLimiterCloseState

internal class CloseClickStateHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {
    suspend operator fun invoke(event: CloseClickEvent) {
        if (presenter.isNewScreen) {
            presenter.needToSendCloseActionEvent = true
            presenter.mNavigationInteractor.close()
        } else {
            presenter.isCloseShown = true
            presenter.fireState(DeviceLimiterCloseState(true))
        }
    }
}
