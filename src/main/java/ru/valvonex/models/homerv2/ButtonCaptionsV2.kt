/*
 * Caption data for a button: condition and target strings, the long/short caption pair, and its
 * price parameters.
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonCaptionsV2 : BaseValue() {
    @JvmField
    @Value
    var condition: String? = null

    @JvmField
    @Value
    var main: ButtonCaptionV2? = null

    @JvmField
    @Value
    var params: ButtonCaptionsParamsV2? = null

    @JvmField
    @Value
    var target: String? = null
}
