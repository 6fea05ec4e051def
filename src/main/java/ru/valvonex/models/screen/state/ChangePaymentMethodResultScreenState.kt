/*
 * Carries the title, subtitle and button caption for the result screen after changing a payment
 * method, plus the result type taken from its init data.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChangePaymentMethodResultScreenState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var buttonCaption: String? = null

    /**
     * Stays UNKNOWN until a type is set.
     */
    @Value
    var type: ChangePaymentMethodResultInitData.Type =
        ChangePaymentMethodResultInitData.Type.UNKNOWN
}
