/*
 * Carries a ResultType plus text values for a ScreenState. The type starts at ResultType.UNKNOWN,
 * and every text value starts null until something assigns it.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.constants.ResultType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkPaymentMethodResultScreenState : ScreenState() {

    @Value
    var type: ResultType = ResultType.UNKNOWN

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var buttonCaption: String? = null
}
