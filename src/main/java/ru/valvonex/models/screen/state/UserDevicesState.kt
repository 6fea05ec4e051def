/*
 * Wraps a nullable device array, so null (never set) stays distinct from an empty list.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.UserDevice

@StabilityInferred(parameters = 0)
class UserDevicesState(
    @JvmField
    val devices: Array<UserDevice>? = null,
) : ScreenState()
