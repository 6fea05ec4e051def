/*
 * Base state for one payment methods list entry, holding the shared fields that the card
 * subclasses copy in their converting constructors.
 */
package ru.valvonex.models.screen.state.paymentmethods

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
open class PaymentMethodsBaseItemState : ScreenState() {
    /**
     * Starts at 0L, so an unset id reads as zero, never null.
     */
    @JvmField @Value var id = 0L
    @JvmField @Value var title: String? = null
    @JvmField @Value var psType: PsType? = null
    @JvmField @Value var withSubscription = false
    @JvmField @Value var notice: String? = null
}
