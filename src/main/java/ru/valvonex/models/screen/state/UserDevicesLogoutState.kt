/*
 * Carries whether the logout prompt shows, the device it targets (null for none) and a loading
 * flag; only the prompt flag can be reassigned.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.UserDevice

@StabilityInferred(parameters = 0)
class UserDevicesLogoutState(
    @JvmField
    var isLogoutShown: Boolean = false,
    @JvmField
    val device: UserDevice? = null,
    @JvmField
    val isLoading: Boolean = false,
) : ScreenState()
