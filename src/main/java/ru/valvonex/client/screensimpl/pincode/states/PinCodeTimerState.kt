/*
 * Immutable screen state holding timer text, empty by default, and isActive, true by default.
 */
package ru.valvonex.client.screensimpl.pincode.states

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState

@Immutable
class PinCodeTimerState(
    val timerString: String = "",
    val isActive: Boolean = true
) : ScreenState()
