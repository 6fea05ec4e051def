/*
 * Confirms logging out a device by raising the shared loading flag and then firing a logout-click
 * event for the device in the logout state.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetLogoutClickEvent
import ru.valvonex.models.screen.state.UserDevicesLogoutState

internal class LogoutConfirmClickAction(
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
    private val isLoading: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // This is set before the event fires, and this class never clears it, so it stays true
        // until other code resets it.
        isLoading.value = true
        screen.fireEvent(
            UserDevicesBottomSheetLogoutClickEvent(
                device = logoutState.value.device
            )
        )
    }
}
