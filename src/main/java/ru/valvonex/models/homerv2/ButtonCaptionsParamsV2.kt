/*
 * Price, subscription and user price strings attached to a button's captions; each stays null when
 * absent.
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonCaptionsParamsV2 : BaseValue() {
    @JvmField
    @Value
    var price: String? = null

    @JvmField
    @Value
    var subscription: String? = null

    @JvmField
    @Value
    var user_price: String? = null
}
