/*
 * Wraps the screen's MainBlock as a no-argument composable lambda for a plain content slot,
 * passing the device and TurkDizi states by name.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.UserDevicesState

internal class ScreenMainBlockContent(
    private val screen: UserDevicesScreen,
    private val devicesState: State<UserDevicesState>,
    private val turkDiziState: State<TurkDiziState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.MainBlock(
            state = devicesState,
            turkDiziState = turkDiziState
        )
    }

}
