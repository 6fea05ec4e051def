/*
 * On close click, a new screen reports a cancel and closes through navigation. Otherwise the close
 * popup is hidden and isCloseShown is reset.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCloseClickEvent
import ru.valvonex.models.screen.state.DeviceLimiterCloseState

internal class BottomSheetCloseClickHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {
    suspend operator fun invoke(event: BottomSheetCloseClickEvent) {
        if (presenter.isNewScreen) {
            presenter.mRocketInteractor.sendCancelRocketEvent()
            presenter.needToSendCloseActionEvent = true
            presenter.mNavigationInteractor.close()
        } else {
            presenter.fireState(DeviceLimiterCloseState(false))
            // The flag is kept in step with the fired state, so BackEventHandler shows the popup
            // on the next back press.
            presenter.isCloseShown = false
        }
    }
}
