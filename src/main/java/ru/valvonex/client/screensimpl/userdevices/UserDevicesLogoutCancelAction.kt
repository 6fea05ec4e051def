/*
 * Serves as the backdrop click handler in ScreenLogoutSheetContent. The device is read from the
 * logout state when the click happens, not when the action is built.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetCancelClickEvent
import ru.valvonex.models.screen.state.UserDevicesLogoutState

/**
 * Closes the logout overlay and reports the cancel click.
 */
internal class UserDevicesLogoutCancelAction(
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
    private val isLogout: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before fireEvent is called, so the overlay is already marked closed
        // when the event goes out.
        isLogout.value = false
        screen.fireEvent(
            UserDevicesBottomSheetCancelClickEvent(
                logoutState.value.device,
                false
            )
        )
    }
}
