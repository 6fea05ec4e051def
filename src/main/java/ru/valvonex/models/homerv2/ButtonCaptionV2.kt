/*
 * Long and short variants of a button caption, mapped from the JSON keys "long" and "short".
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonCaptionV2 : BaseValue() {
    @JvmField
    @Value(jsonKey = "long")
    var longest: String? = null

    @JvmField
    @Value(jsonKey = "short")
    var shortest: String? = null
}
