/*
 * One button of a block with its action, captions, groot parameters and product id; disabled
 * defaults to false and type to DEFAULT.
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonV2 : BaseValue() {
    @JvmField
    @Value
    var action: ButtonActionV2? = null

    @Value
    var captions: ButtonCaptionsV2? = null

    @Value
    var disabled: Boolean = false

    @JvmField
    @Value
    var groot_params: ButtonGrootParamsV2? = null

    @JvmField
    @Value
    var product_id: String? = null

    @Value
    var type: TypeV2? = TypeV2.DEFAULT
}
