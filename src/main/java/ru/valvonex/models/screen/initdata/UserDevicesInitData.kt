/*
 * A bare ScreenInitData subclass that adds no state or behavior.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class UserDevicesInitData : ScreenInitData()
