/*
 * When the bottom sheet cancel is clicked, the navigator sends the user to the main screen.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCancelClickEvent

internal class BottomSheetCancelNavigationHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {
    suspend operator fun invoke(event: BottomSheetCancelClickEvent) {
        presenter.mNavigationInteractor.navigator.showMainScreen()
    }
}
