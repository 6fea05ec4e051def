/*
 * One device entry, built on BaseValue rather than ScreenState, with a current flag, id, title and
 * status; deviceId starts at -1, not 0.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LimitedUserDevice: BaseValue() {
    @Value
    var current: Boolean = false

    @Value
    var deviceId: Int = -1

    @Value
    var title: String = ""

    @Value
    var status: String = ""
}
