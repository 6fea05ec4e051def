/*
 * Holds a result type and text values for a ScreenState. Each property is marked @Value and also
 * @JvmField, so Java code sees plain public fields with no getters or setters.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentContentResultScreenState : ScreenState() {

    /**
     * Starts at UNKNOWN rather than null, so readers always get a type, even before one is
     * assigned.
     */
    @Value
    @JvmField
    var type: PaymentContentResultInitData.Type = PaymentContentResultInitData.Type.UNKNOWN

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var subtitle: String? = null

    @Value
    @JvmField
    var primaryButtonCaption: String? = null

    @Value
    @JvmField
    var otherButtonCaption: String? = null

    @Value
    @JvmField
    var receiptLinkTitle: String? = null
}
