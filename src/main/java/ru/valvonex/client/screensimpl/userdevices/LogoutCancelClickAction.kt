/*
 * A no-argument action that fires a cancel-click event for the device currently in the logout
 * state, the same event the close button in LogoutButtonFactory sends.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetCancelClickEvent
import ru.valvonex.models.screen.state.UserDevicesLogoutState

internal class LogoutCancelClickAction(
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(
            UserDevicesBottomSheetCancelClickEvent(
                device = logoutState.value.device
            )
        )
    }
}
