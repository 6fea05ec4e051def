/*
 * Fires the same cancel-click event as LogoutCancelClickAction, but from a coroutine launched in
 * the given scope, so nothing is fired if that scope is already cancelled.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetCancelClickEvent
import ru.valvonex.models.screen.state.UserDevicesLogoutState

private class LogoutCancelLaunchAction(
    private val scope: CoroutineScope,
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
) : () -> Unit {

    override fun invoke() {
        // The device is read inside the coroutine, so it reflects the state when the coroutine
        // runs, not when invoke was called.
        scope.launch {
            screen.fireEvent(
                UserDevicesBottomSheetCancelClickEvent(
                    device = logoutState.value.device
                )
            )
        }
    }
}
