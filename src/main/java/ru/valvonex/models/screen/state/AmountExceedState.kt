/*
 * Holds mutable display values for a ScreenState. Every property is marked @Value and starts null,
 * except type, which starts at AmountExceedInitData.Type.UNKNOWN.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class AmountExceedState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var type: AmountExceedInitData.Type = AmountExceedInitData.Type.UNKNOWN

    @Value
    var extra: String? = null

    /**
     * Stays null until assigned, so readers can tell an unset list apart from an empty array.
     */
    @Value
    var actions: Array<AmountExceedActionState>? = null
}
