/*
 * Raises the shared loading flag, then fires a logout-click event for the device held in the
 * logout state, the same steps LogoutConfirmClickAction takes.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetLogoutClickEvent
import ru.valvonex.models.screen.state.UserDevicesLogoutState

private class LogoutConfirmFallbackClickAction(
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
    private val isLoading: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // This is raised first, so observers of isLoading see it before the event goes out; it is
        // not reset here.
        isLoading.value = true
        screen.fireEvent(
            UserDevicesBottomSheetLogoutClickEvent(
                device = logoutState.value.device
            )
        )
    }
}
