/*
 * Button parameters tied to a UI element: its id and type, an array of name-value details, and the
 * target object's Int id and type string.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonGrootParams : BaseValue() {
    @JvmField @Value var ui_id: String? = null
    @JvmField @Value var ui_type: String? = null
    @JvmField @Value var details: Array<ButtonGrootParamsDetail>? = null
    @JvmField @Value var object_id = 0
    @JvmField @Value var object_type: String? = null
}
