/*
 * A BaseValue holding a price range as min and max strings, both null until set.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Price : BaseValue() {
    @Value(jsonKey = "max")
    @JvmField
    var max: String? = null

    @Value(jsonKey = "min")
    @JvmField
    var min: String? = null
}
