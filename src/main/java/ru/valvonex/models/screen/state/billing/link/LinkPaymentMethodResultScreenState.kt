/*
 * Holds the result screen's caption, title and subtitle, all null until set, with a result type.
 */
package ru.valvonex.models.screen.state.billing.link

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkPaymentMethodResultScreenState : ScreenState() {
    @Value
    var buttonCaption: String? = null

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    /**
     * Starts as ResultType.UNKNOWN rather than null, so a reader always gets a type.
     */
    @Value
    var type: ResultType = ResultType.UNKNOWN
}
