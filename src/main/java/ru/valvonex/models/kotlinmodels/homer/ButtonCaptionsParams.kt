/*
 * Price, user price and subscription values for a caption, kept as nullable strings rather than
 * numbers.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonCaptionsParams : BaseValue() {
    @JvmField @Value var user_price: String? = null
    @JvmField @Value var price: String? = null
    @JvmField @Value var subscription: String? = null
}
