/*
 * Parameters held in a button's groot_params: object id and type, UI id and type, and optional
 * name/value details; object_id is 0 unless set.
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonGrootParamsV2 : BaseValue() {
    @JvmField
    @Value
    var details: Array<ButtonGrootParamsDetailV2>? = null

    @JvmField
    @Value
    var object_id: Int = 0

    @JvmField
    @Value
    var object_type: String? = null

    @JvmField
    @Value
    var ui_id: String? = null

    @JvmField
    @Value
    var ui_type: String? = null
}
