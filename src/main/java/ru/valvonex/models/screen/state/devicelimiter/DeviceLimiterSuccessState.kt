/*
 * Screen state with a single isSuccess flag, seeded from the constructor and false when no
 * argument is passed.
 */
package ru.valvonex.models.screen.state.devicelimiter

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class DeviceLimiterSuccessState(isSuccess: Boolean = false) : ScreenState() {
    @Value var isSuccess: Boolean = isSuccess
}
