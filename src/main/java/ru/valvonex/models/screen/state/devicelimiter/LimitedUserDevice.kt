/*
 * Describes one entry in DeviceLimiterState's device list: a current flag, numeric id, title and
 * status. The deviceId defaults to -1 rather than 0.
 */
package ru.valvonex.models.screen.state.devicelimiter

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LimitedUserDevice : BaseValue() {
    @Value var current: Boolean = false
    @Value var deviceId: Int = -1
    @Value var title = ""
    @Value var status = ""
}
