/*
 * Calls the screen's MainBlock with the device and TurkDizi states, wrapped as a no-argument
 * composable lambda so it can fill a slot that takes plain content.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.UserDevicesState

internal class MainBlockRecomposeContent(
    private val screen: UserDevicesScreen,
    private val devicesState: State<UserDevicesState>,
    private val turkDiziState: State<TurkDiziState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.MainBlock(devicesState, turkDiziState)
    }
}
